/*
 * Builds a shader program from two raw resources, looks up its vertex attribute and uniform
 * locations once at construction, and binds a 2D texture to unit 0 for drawing. Callers read the
 * stored locations through the getters to feed vertex data.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;

import com.wk.wallpaper.touch.R;

public final class TextureProgram extends ShaderProgram {
    private final String textureUniformName = StringDecryptor.decrypt("MN6oGsurQkpE8zvvxoFukA==");
    private final String coordAttributeName = StringDecryptor.decrypt("/XcFrh5uj9VHgi/tAVjfDwKY5jN2ew78dyP90UL8o14=");

    private int positionAttribLocation;

    private int coordAttribLocation;

    private int matrixUniformLocation;

    private int textureSamplerLocation;

    /**
     * Locations are queried right after the superclass constructor returns; any name absent from
     * the linked program yields -1.
     */
    public TextureProgram(Context context) {
        super(context, R.raw.h, R.raw.g);
        matrixUniformLocation = GLES20.glGetUniformLocation(getProgramHandle(), getFragmentShaderSource());
        textureSamplerLocation = GLES20.glGetUniformLocation(getProgramHandle(), textureUniformName);
        positionAttribLocation = GLES20.glGetAttribLocation(getProgramHandle(), getVertexShaderSource());
        coordAttribLocation = GLES20.glGetAttribLocation(getProgramHandle(), coordAttributeName);
    }

    /**
     * glUniform1i writes to the program currently in use, so this program must be active first.
     */
    public final void bindTexture(int textureId) {
        // glBindTexture attaches to whichever unit is active, so selecting unit 0 must come before
        // the bind.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);

        // Set the sampler to texture unit 0
        GLES20.glUniform1i(textureSamplerLocation, 0);
    }

    public final String getCoordAttributeName() {
        return coordAttributeName;
    }

    public final int getPositionLocation() {
        return positionAttribLocation;
    }

    public final int getCoordLocation() {
        return coordAttribLocation;
    }

}
