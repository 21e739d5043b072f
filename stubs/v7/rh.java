// Stand-in for the ads SDK's word splitter and word hash.
package v7;

import java.util.ArrayList;

public final class rh {
    public static String[] b(String row, boolean keepPunctuation) {
        ArrayList<String> words = new ArrayList<>();
        for (String word : row.split(keepPunctuation ? "\\s+" : "[^\\p{L}\\p{N}]+")) {
            if (!word.isEmpty()) words.add(word);
        }
        return words.toArray(new String[0]);
    }

    public static int a(String word) {
        return word.hashCode();
    }
}
