/*
 * Serves as a stateless callback for three interfaces: it joins the first-column blobs of every
 * cursor row into one byte array, answers false for every frame the filter is asked about, and
 * reads a JSON object through JsonTransform. Both static instances are of this same class and
 * carry no state.
 */
package app.data;

import android.database.Cursor;
import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;

import json.JsonTransform;
import metadata.TagDecoder;

public final class BlobReader implements EventStore.Function, TagDecoder.FrameFilter, JsonTransform.ObjectReader {
    // Joins the blobs of all rows into one array.
    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        ArrayList blobs = new ArrayList();
        // Lengths are summed in a first pass so the result array is allocated once; for blobs of 3
        // and 5 bytes it is 8 bytes long, and the second blob is copied in at offset 3.
        int totalLength = 0;
        while (cursor.moveToNext()) {
            byte[] blob = cursor.getBlob(0);
            blobs.add(blob);
            totalLength += blob.length;
        }
        byte[] result = new byte[totalLength];
        int offset = 0;
        for (int index = 0; index < blobs.size(); index++) {
            byte[] part = (byte[]) blobs.get(index);
            System.arraycopy(part, 0, result, offset, part.length);
            offset += part.length;
        }
        return result;
    }

    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        return false;
    }

    @Override
    public Object accept(JsonReader jsonReader) throws IOException {
        return JsonTransform.readObject(jsonReader);
    }

    public static final BlobReader BLOB_CONCATENATOR = new BlobReader();

    public static final BlobReader JSON_READER = new BlobReader();
}
