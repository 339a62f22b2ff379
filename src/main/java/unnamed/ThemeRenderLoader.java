package unnamed;

import com.wk.pixel4d.objects.RenderObject;
import com.wk.pixel4d.objects.ThemesListObject;

import java.io.File;
import java.io.FileInputStream;

public class ThemeRenderLoader {
    public static class ThemeBundle {
        public RenderObject renderObject;
        public ThemesListObject theme;
        public final byte[][] layers = new byte[3][]; // 主图层
        public final byte[][] masks = new byte[3][]; // 蒙版图层
        public boolean dark;
        public boolean ready;
        public float[] matrix;

        public ThemeBundle(ThemeRenderLoader loader) {
        }

        public ThemeBundle() {
        }

        public static ThemeBundle create(RenderObject record, ThemesListObject theme) {
            ThemeBundle asset = new ThemeBundle();
            asset.renderObject = record;
            asset.theme = theme;
            return asset;
        }
        public static byte[] readFileBytes(String filePath) {
            byte[] bytes = null;
            try {
                File file = new File(filePath);
                if (file.exists()) {
                    FileInputStream inputStream = new FileInputStream(file);
                    bytes = new byte[(int) file.length()];
                    inputStream.read(bytes);
                    inputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bytes;
        }
        // 图层
        public boolean hasLayer(int index) {
            return layers[index] != null && layers[index].length > 0;
        }

        public byte[] getLayer(int index) {
            return layers[index];
        }

        public void setLayer0(byte[] data) {
            layers[0] = data;
        }

        public void setLayer1(byte[] data) {
            layers[1] = data;
        }

        public void setLayer2(byte[] data) {
            layers[2] = data;
        }
        // 蒙版
        public boolean hasMask(int index) {
            return masks[index] != null && masks[index].length > 0;
        }

        public byte[] getMask(int index) {
            return masks[index];
        }

        public void setMask0(byte[] data) {
            masks[0] = data;
        }

        public void setMask1(byte[] data) {
            masks[1] = data;
        }

        public void setMask2(byte[] data) {
            masks[2] = data;
        }
        // 其他参数
        public float[] getMatrix() {
            return matrix;
        }

        public void setMatrix(float[] matrix) {
            this.matrix = matrix;
        }

        public void setDark(boolean dark) {
            this.dark = dark;
        }

        public void setReady(boolean ready) {
            this.ready = ready;
        }
    }
}
