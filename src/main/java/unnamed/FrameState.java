package unnamed;

/** Where an animated element stands in one frame: its anchor point, scale and alpha (0-255). */
public class FrameState {
    public float x;
    public float y;
    public float scale = 1;
    public int alpha = 255;

    public FrameState(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
