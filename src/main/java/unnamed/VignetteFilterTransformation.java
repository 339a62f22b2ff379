package unnamed;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;
import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

public class VignetteFilterTransformation extends GpuFilterTransformation {

  private static final int VERSION2 = 1;
  private static final String ID2 =
      "jp.wasabeef.glide.transformations.gpu.VignetteFilterTransformation." + VERSION2;

  private final PointF center;
  private final float[] color;
  private final float start;
  private final float end;

  public VignetteFilterTransformation() {
    this(new PointF(0.5f, 0.5f), new float[] { 0.0f, 0.0f, 0.0f }, 0.0f, 0.75f);
  }

  public VignetteFilterTransformation(PointF center, float[] color, float start, float end) {
    super(new GPUImageVignetteFilter());
    this.center = center;
    this.color = color;
    this.start = start;
    this.end = end;

    GPUImageVignetteFilter filter = (GPUImageVignetteFilter) getFilter();
    filter.setVignetteCenter(center);
    filter.setVignetteColor(color);
    filter.setVignetteStart(start);
    filter.setVignetteEnd(end);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof VignetteFilterTransformation) {
      VignetteFilterTransformation other = (VignetteFilterTransformation) o;
      return other.center.equals(center.x, center.y)
          && Arrays.equals(other.color, color)
          && other.start == start
          && other.end == end;
    }
    return false;
  }

  @Override
  public int hashCode() {
    return 1874002103
        + center.hashCode()
        + Arrays.hashCode(color)
        + (int) (start * 100)
        + (int) (end * 10);
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    messageDigest.update((ID2 + center + Arrays.hashCode(color) + start + end).getBytes(Key.CHARSET));
  }

  @Override
  public String toString() {
    return "VignetteFilterTransformation(center=" + center.toString()
        + ",color=" + Arrays.toString(color)
        + ",start=" + start
        + ",end=" + end + ")";
  }
}
