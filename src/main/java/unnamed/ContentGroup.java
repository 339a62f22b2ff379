/*
 * Groups a list of child contents so they are drawn, measured, outlined and looked up by key path
 * as one content. An optional transform animation supplies a local matrix and an opacity
 * percentage, and the group registers itself as a listener on it. During draw and getBounds that
 * matrix is combined with the parent's. Drawing, bounds, path building and neighbour linking all
 * walk the children from the last list entry to the first, while key path resolution walks them
 * first to last. The matrix, path and bounds fields are scratch state reused by every call, so the
 * Path from getPath is rewritten by the next call.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * This can be considered as a ProtoLayer (similar to LinearLayout, FrameLayout, etc) but for
 * contents. It takes all of its inputs and manages programmatically as one Content
 */
public class ContentGroup implements DrawingContent, PathContent, KeyPathElementHolder.KeyPathElement, KeyPathResolver {
    /**
     * Shared scratch matrix: getPath resets it, and draw and getBounds overwrite it with the
     * parent matrix before use, so no call relies on a value left by another.
     */
    private final Matrix matrix = new Matrix();
    /**
     * Reused as the result of every getPath call; a caller that needs an earlier outline must copy
     * it before calling getPath again.
     */
    private final Path path = new Path();
    private final RectF tempBounds = new RectF();
    private final String contentName;
    private final boolean hidden;
    private final List<Content> contents;
    private final LottieDrawable lottieDrawable;
    /**
     * Filled on the first getPathContents call and cached from then on; it stays null until then.
     */
    @Nullable
    private List<PathContent> pathContents;
    @Nullable
    private TransformAnimation transform;

    /**
     * Used only by draw, to composite the children into one offscreen layer carrying the group's
     * alpha.
     */
    private Paint layerPaint = new AlphaPaint();
    private RectF layerBounds = new RectF();

    public ContentGroup(LottieDrawable lottieDrawable, CompositionData composition, String name, boolean hidden,
                 List<Content> contents, @Nullable TransformModel transformModel) {
        this.contentName = name;
        this.lottieDrawable = lottieDrawable;
        this.hidden = hidden;
        this.contents = contents;

        // Without a transform model the group has no local matrix or opacity; draw and getBounds
        // then use the parent matrix unchanged.
        if (transformModel != null) {
            transform = transformModel.createAnimation();
            transform.addAnimationsTo(composition);
            transform.addListener(this);
        }

        // Example: contents [A, M1, B, M2] gives [M2, M1] here, and the reverse loop below then
        // calls M1 before M2, so merge paths are applied in list order.
        List<MergePathsContent> mergePathsContentToUpdate = new ArrayList<>();
        for (int i = contents.size() - 1; i >= 0; i--) {
            Content content = contents.get(i);
            if (content instanceof MergePathsContent) {
                mergePathsContentToUpdate.add((MergePathsContent) content);
            }
        }

        for (int i = mergePathsContentToUpdate.size() - 1; i >= 0; i--) {
            // Each merge-paths content gets a fresh iterator positioned after the last element of
            // the full list, so it can step backwards over all the children.
            mergePathsContentToUpdate.get(i).applyTo(contents.listIterator(contents.size()));
        }
    }

    /**
     * Builds the children from the model items, dropping items whose toContent returns null, and
     * uses the first transform item found among them.
     */
    public ContentGroup(LottieDrawable lottieDrawable, CompositionData layer, ContentModel contentModel) {
        this(lottieDrawable, layer, contentModel.getName(), contentModel.isHidden(),
                createContents(lottieDrawable, layer, contentModel.getItems()),
                findTransform(contentModel.getItems()));
    }

    /**
     * Returns the first transform in the content list, or null if there is none.
     */
    @Nullable
    public static TransformModel findTransform(List<ContentModelData> contentModels) {
        // Scans front to back, so when several transform items are present only the earliest one
        // counts.
        for (int i = 0; i < contentModels.size(); i++) {
            ContentModelData contentModel = contentModels.get(i);
            if (contentModel instanceof TransformModel) {
                return (TransformModel) contentModel;
            }
        }
        return null;
    }

    /**
     * Stops at the second drawing child, since draw only needs to know whether there is more than
     * one.
     */
    private boolean hasMultipleDrawingContents() {
        int count = 0;
        for (int i = 0; i < contents.size(); i++) {
            if (contents.get(i) instanceof DrawingContent) {
                count++;
                if (count >= 2) {
                    return true;
                }
            }
        }
        return false;
    }

    private static List<Content> createContents(LottieDrawable drawable, CompositionData composition, List<ContentModelData> contentModels) {
        List<Content> contents = new ArrayList<>(contentModels.size());
        for (int i = 0; i < contentModels.size(); i++) {
            ContentModelData contentModel = contentModels.get(i);
            Content content = contentModel.toContent(drawable, composition);
            // Items that produce no content are skipped, so the list can be shorter than
            // contentModels.
            if (content != null) {
                contents.add(content);
            }
        }
        return contents;
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable ValueCallback<T> callback) {
        // Only the transform receives value callbacks; with no transform the callback is dropped.
        if (transform != null) {
            transform.addValueCallback(property, callback);
        }
    }

    @Override
    public String getName() {
        return contentName;
    }

    @Override
    public Path getPath() {
        // Only the group's own transform is applied, not any parent matrix, so each child path
        // lands in the parent's coordinate space.
        matrix.reset();
        if (transform != null) {
            matrix.set(transform.getMatrix());
        }
        path.reset();
        // A hidden group yields an empty path because the path was reset just above.
        if (hidden) {
            return path;
        }

        // Children are added last to first, each mapped through the group matrix.
        for (int i = contents.size() - 1; i >= 0; i--) {
            Content content = contents.get(i);
            if (content instanceof PathContent) {
                path.addPath(((PathContent) content).getPath(), matrix);
            }
        }
        return path;
    }

    public List<PathContent> getPathContents() {
        // The cache is filled in forward order from the children present at the first call and is
        // never rebuilt.
        if (pathContents == null) {
            pathContents = new ArrayList<>();
            for (int i = 0; i < contents.size(); i++) {
                Content content = contents.get(i);
                if (content instanceof PathContent) {
                    pathContents.add((PathContent) content);
                }
            }
        }
        return pathContents;
    }

    @Override
    public void invalidate() {
        lottieDrawable.invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }
        matrix.set(parentMatrix);
        if (transform != null) {
            matrix.preConcat(transform.getMatrix());
            // Opacity is a 0 to 100 percentage scaled onto parentAlpha; a null opacity counts as
            // 100. Example: opacity 50 with parentAlpha 255 gives 0.5 * 255 = 127.5, truncated to
            // 127; opacity 80 with parentAlpha 200 gives 160.
            int alpha = (int) ((
                    ((float) (transform.getOpacity() == null ? 100 : transform.getOpacity().getValue())) / 100f)
                    * parentAlpha / 255f * 255);
            parentAlpha = alpha;
        }

        boolean isSaved = false;
        // With two or more drawing children and partial alpha, drawing each child at that alpha
        // would darken their overlaps. A single layer holding the group alpha avoids that, and the
        // setting on the drawable must allow it.
        if (lottieDrawable.isApplyingOpacityToLayersEnabled() && hasMultipleDrawingContents()
                && parentAlpha != 255) {
            isSaved = true;

            layerBounds.set(0, 0, 0, 0);
            // The layer is sized to the union of all drawing children's bounds; layerBounds is
            // zeroed first because getBounds only unions into it.
            getBounds(layerBounds, matrix, true);
            layerPaint.setAlpha(parentAlpha);
            LayerUtils.saveLayer(canvas, layerBounds, layerPaint);
        }
        if (isSaved) {
            // The saved layer already carries the alpha, so the children draw fully opaque to
            // avoid applying it twice.
            parentAlpha = 255;
        }

        // Children are drawn from the end of the list back to the start, so earlier entries are
        // painted on top.
        for (int i = contents.size() - 1; i >= 0; i--) {
            Object child = contents.get(i);
            if (child instanceof DrawingContent) {
                ((DrawingContent) child).draw(canvas, matrix, parentAlpha);
            }
        }

        if (isSaved) {
            // Pops the layer saved above, which composites the children at the group alpha.
            canvas.restore();
        }
    }

    public Matrix getMatrix() {
        // Returns the transform's own matrix when there is one, otherwise the shared field reset
        // to identity.
        if (transform != null) {
            return transform.getMatrix();
        }
        matrix.reset();
        return matrix;
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        matrix.set(parentMatrix);
        if (transform != null) {
            matrix.preConcat(transform.getMatrix());
        }
        // outBounds is never cleared here, only unioned into, so the caller must initialise it.
        tempBounds.set(0, 0, 0, 0);
        for (int i = contents.size() - 1; i >= 0; i--) {
            Content content = contents.get(i);
            if (content instanceof DrawingContent) {
                ((DrawingContent) content).getBounds(tempBounds, matrix, applyParents);
                outBounds.union(tempBounds);
            }
        }
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Each child is linked to its neighbours in drawing order. Example with contents [A, B,
        // C]: C gets before = outer list and after = [A, B]; B gets outer + [C] and [A]; A gets
        // outer + [C, B] and an empty list.
        List<Content> myContentsBefore = new ArrayList<>(contentsBefore.size() + contents.size());
        myContentsBefore.addAll(contentsBefore);

        for (int i = contents.size() - 1; i >= 0; i--) {
            Content content = contents.get(i);
            content.setContents(myContentsBefore, contents.subList(0, i));
            myContentsBefore.add(content);
        }
    }


    @Override
    public void resolveKeyPath(
            KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        // A group named "__container" is transparent: it need not match the key path and adds no
        // key of its own.
        if (!keyPath.matches(getName(), depth) && !"__container".equals(getName())) {
            return;
        }

        if (!"__container".equals(getName())) {
            currentPartialKeyPath = currentPartialKeyPath.addKey(getName());

            // Only an exact key match adds this group to the results; a wildcard match still lets
            // the search continue into the children.
            if (keyPath.keyMatchesExactly(getName(), depth)) {
                accumulator.add(currentPartialKeyPath.resolve(this));
            }
        }

        if (keyPath.propagateToChildren(getName(), depth)) {
            // The key path decides how far to advance the depth, so children are matched against
            // the next key or the same one.
            int newDepth = depth + keyPath.incrementDepthBy(getName(), depth);
            for (int i = 0; i < contents.size(); i++) {
                Content content = contents.get(i);
                if (content instanceof KeyPathResolver) {
                    ((KeyPathResolver) content).resolveKeyPath(keyPath, newDepth, accumulator, currentPartialKeyPath);
                }
            }
        }
    }
}
