// Stand-in for Firebase encoders' ObjectEncoderContext (type only).
package ua;

public interface f_2 {
}
