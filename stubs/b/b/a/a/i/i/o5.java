// Stands in for Mobile Vision's FrameMetadataParcel: width, height, id, timestamp, rotation code.
package b.b.a.a.i.i;

public class o5 {
    public int b_4;
    public int c;
    public int d;
    public long e;
    public int f;
}
