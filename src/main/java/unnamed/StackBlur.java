package unnamed;

import android.graphics.Bitmap;

import java.lang.reflect.Array;

public class StackBlur {

  // Blurs the RGB channels in a horizontal and then a vertical pass; alpha is kept.
  public static Bitmap blur(Bitmap bitmap, int radius, boolean canReuseInBitmap) {
    Bitmap bitmap1;
    if (canReuseInBitmap) {
      bitmap1 = bitmap;
    } else {
      bitmap1 = bitmap.copy(bitmap.getConfig(), true);
    }
    if (radius < 1) {
      return null;
    }
    int w = bitmap1.getWidth();
    int h = bitmap1.getHeight();
    int wh = w * h;
    int[] pix = new int[wh];
    bitmap1.getPixels(pix, 0, w, 0, 0, w, h);
    int wm = w - 1;
    int hm = h - 1;
    int r =  radius + radius + 1;
    int[] r2 = new int[wh];
    int[] g2 = new int[wh];
    int[] b2 = new int[wh];
    int k;
    int[] vmin = new int[Math.max(w, h)];
    int halfDiv = r + 1 >> 1;
    int divsum = halfDiv * halfDiv;
    int dv_size = divsum * 256;
    int[] dv = new int[dv_size];
    for (k = 0; k < dv_size; k++) {
      dv[k] = k / divsum;
    }
    int[][] stack = (int[][]) Array.newInstance(int.class, new int[]{r, 3});
    int rplus1 = radius + 1;
    int yw = 0;
    int yi = 0;

    // horizontal pass
    for (int y1 = 0; y1 < h; y1++) {
      int rbs2 = 0;
      int gbs2 = 0;
      int bbs2 = 0;
      int routsum2 = 0;
      int goutsum2 = 0;
      int boutsum2 = 0;
      int rsum2 = 0;
      int gsum2 = 0;
      int bsum2 = 0;
      for (int i = -radius; i <= radius; i++) {
        int p2 = pix[yi + Math.min(wm, Math.max(i, 0))];
        int r4 = p2 & 16711680;
        int[] sir = stack[i + radius];
        sir[0] = r4 >> 16;
        int g4 = p2 & 65280;
        sir[1] = g4 >> 8;
        sir[2] = p2 & 255;
        int rbs = rplus1 - Math.abs(i);
        rsum2 += sir[0] * rbs;
        gsum2 += sir[1] * rbs;
        bsum2 += sir[2] * rbs;
        if (i > 0) {
          routsum2 += sir[0];
          goutsum2 += sir[1];
          boutsum2 += sir[2];
        } else {
          rbs2 += sir[0];
          gbs2 += sir[1];
          bbs2 += sir[2];
        }
      }
      int stackpointer = radius;
      int x = 0;
      while (x < w) {
        r2[yi] = dv[rsum2];
        g2[yi] = dv[gsum2];
        b2[yi] = dv[bsum2];
        int rsum22 = rsum2 - rbs2;
        int gsum22 = gsum2 - gbs2;
        int bsum22 = bsum2 - bbs2;
        int suReal2 = (stackpointer - radius + r) % r;
        int[] sir2 = stack[suReal2];
        int rbs22 = rbs2 - sir2[0];
        int gbs22 = gbs2 - sir2[1];
        int bbs22 = bbs2 - sir2[2];
        if (y1 == 0) {
          vmin[x] = Math.min(x + radius + 1, wm);
        }
        int p3 = pix[yw + vmin[x]];
        int rr2 = (p3 & 16711680) >> 16;
        sir2[0] = rr2;
        int gg2 = (p3 & 65280) >> 8;
        sir2[1] = gg2;
        int bb2 = p3 & 255;
        sir2[2] = bb2;
        int rin = routsum2 + rr2;
        int gin = goutsum2 + gg2;
        int bin = boutsum2 + bb2;
        rsum2 = rsum22 + rin;
        gsum2 = gsum22 + gin;
        bsum2 = bsum22 + bin;
        int stackpointer2 = stackpointer + 1;
        stackpointer = stackpointer2 % r;
        int[] sir3 = stack[stackpointer % r];
        rbs2 = rbs22 + sir3[0];
        gbs2 = gbs22 + sir3[1];
        bbs2 = bbs22 + sir3[2];
        routsum2 = rin - sir3[0];
        goutsum2 = gin - sir3[1];
        boutsum2 = bin - sir3[2];
        yi++;
        x++;
      }
      yw += w;
    }
    // vertical pass
    for (int x2 = 0; x2 < w; x2++) {
      int rbs3 = 0;
      int gbs3 = 0;
      int bbs3 = 0;
      int goutsum22 = 0;
      int boutsum22 = 0;
      int rinsum22 = 0;
      int ginsum2 = 0;
      int binsum2 = 0;
      int rsum3 = 0;
      int gsum3 = 0;
      int bsum3 = 0;
      int yp = -radius * w;
      for (int i = -radius; i <= radius; i++) {
        int yi2 = Math.max(0, yp) + x2;
        int[] sir4 = stack[i + radius];
        sir4[0] = r2[yi2];
        sir4[1] = g2[yi2];
        sir4[2] = b2[yi2];
        int rbs4 = rplus1 - Math.abs(i);
        rsum3 += r2[yi2] * rbs4;
        gsum3 += g2[yi2] * rbs4;
        bsum3 += b2[yi2] * rbs4;
        if (i > 0) {
          rinsum22 += sir4[0];
          ginsum2 += sir4[1];
          binsum2 += sir4[2];
        } else {
          goutsum22 += sir4[0];
          boutsum22 += sir4[1];
          rbs3 += sir4[2];
        }
        if (i < hm) {
          yp += w;
        }
      }
      int x3 = x2;
      int stackpointer3 = radius;
      for (int y2 = 0; y2 < h; y2++) {
        pix[x3] = (pix[x3] & -16777216) | (dv[rsum3] << 16) | (dv[gsum3] << 8) | dv[bsum3];
        int rsum23 = rsum3 - goutsum22;
        int gsum24 = gsum3 - boutsum22;
        int bsum24 = bsum3 - rbs3;
        int r6 = stackpointer3 - radius + r;
        int stackstart2 = r6 % r;
        int[] sir5 = stack[stackstart2];
        int boutsum23 = goutsum22 - sir5[0];
        int routsum22 = boutsum22 - sir5[1];
        int goutsum23 = rbs3 - sir5[2];
        if (x2 == 0) {
          vmin[y2] = Math.min(y2 + rplus1, hm) * w;
        }
        int p4 = x2 + vmin[y2];
        sir5[0] = r2[p4];
        sir5[1] = g2[p4];
        sir5[2] = b2[p4];
        int gin2 = rinsum22 + sir5[0];
        int gin3 = ginsum2 + sir5[1];
        int bin2 = binsum2 + sir5[2];
        rsum3 = rsum23 + gin2;
        gsum3 = gsum24 + gin3;
        bsum3 = bsum24 + bin2;
        int sp = stackpointer3 + 1;
        int stackpointer4 = sp % r;
        int[] sir6 = stack[stackpointer4];
        rbs3 = boutsum23 + sir6[0];
        gbs3 = routsum22 + sir6[1];
        bbs3 = goutsum23 + sir6[2];
        rinsum22 = gin2 - sir6[0];
        ginsum2 = gin3 - sir6[1];
        binsum2 = bin2 - sir6[2];
        x3 += w;
        goutsum22 = rbs3;
        boutsum22 = gbs3;
        stackpointer3 = stackpointer4;
        rbs3 = bbs3;
      }
    }
    bitmap1.setPixels(pix, 0, w, 0, 0, w, h);
    return bitmap1;
  }

}
