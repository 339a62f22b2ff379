package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.io.File;
import java.net.URL;

/**
 * 将请求结果转换为所提供的类的请求。
 *
 * @param <TranscodeType> 此资源试图转换到的类以供显示（例如，{@link
 *                        android.graphics.Bitmap} 或 {@link android.graphics.drawable.Drawable}）。
 */
public class GlideRequest<TranscodeType> extends gc<TranscodeType> implements Cloneable {

    public GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull gc<?> other) {
        super(transcodeClass, other);
    }

    public GlideRequest(@NonNull bc glide,
                 @NonNull hc requestManager,
                 @NonNull Class<TranscodeType> transcodeClass,
                 @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> o00Oo00o(@Nullable Bitmap bitmap) {
        return (GlideRequest<TranscodeType>) super.o00Oo00o(bitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> o00O0Oo0(@NonNull zc<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.o00O0Oo0(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> oOO0OOO(
            @DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideRequest<TranscodeType>) super.oOO0OOO(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> o0o00000(@NonNull tc strategy) {
        return (GlideRequest<TranscodeType>) super.o0o00000(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> o0000Ooo(@NonNull DownsampleStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.o0000Ooo(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> oOOOO000(boolean skipMemoryCache) {
        return (GlideRequest<TranscodeType>) super.oOOOO000(skipMemoryCache);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequest<TranscodeType> o000Oo0(@NonNull vc<Y> option, @NonNull Y value) {
        return (GlideRequest<TranscodeType>) super.o000Oo0(option, value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> oO0OOOoO() {
        return (GlideRequest<TranscodeType>) super.oO0OOOoO();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> oo0o0oo0() {
        return (GlideRequest<TranscodeType>) super.oo0o0oo0();
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable String string) {
        return (GlideRequest<TranscodeType>) super.load(string);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> O00OoO00(@Nullable Resources.Theme theme) {
        return (GlideRequest<TranscodeType>) super.O00OoO00(theme);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequest<TranscodeType> ooOOOoOo(
            @NonNull Class<Y> resourceClass, @NonNull zc<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.ooOOOoOo(resourceClass, transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> oo0ooO(@Nullable gc<TranscodeType> builder) {
        return (GlideRequest<TranscodeType>) super.oo0ooO(builder);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> o00o0OOo() {
        return (GlideRequest<TranscodeType>) super.o00o0OOo();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> o000000o(@IntRange(from = 0) int timeout) {
        return (GlideRequest<TranscodeType>) super.o000000o(timeout);
    }

    @Deprecated
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> ooOo00oo(@Nullable URL url) {
        return (GlideRequest<TranscodeType>) super.ooOo00oo(url);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> OO0O0(@Nullable Uri uri) {
        return (GlideRequest<TranscodeType>) super.OO0O0(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> o00Oo00(@NonNull DecodeFormat format) {
        return (GlideRequest<TranscodeType>) super.o00Oo00(format);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> O00OO(
            @NonNull zc<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.O00OO(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> o0Ooo000(@NonNull nk<?> toApply) {
        return (GlideRequest<TranscodeType>) super.o0Ooo000(toApply);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> o0o00ooo(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.o0o00ooo(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> oO0OooO0(@Nullable sk<TranscodeType> listener) {
        return (GlideRequest<TranscodeType>) super.oO0OooO0(listener);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> o00o0O(@Nullable gc<TranscodeType> builder) {
        return (GlideRequest<TranscodeType>) super.o00o0O(builder);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> OO0O00(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.OO0O00(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> ooO0OO0O() {
        return (GlideRequest<TranscodeType>) super.ooO0OO0O();
    }

    @Deprecated
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> o00OoO00(@NonNull zc<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.o00OoO00(transformations);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> oO000000(@NonNull Class<?> resourceClass) {
        return (GlideRequest<TranscodeType>) super.oO000000(resourceClass);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> o0O00o0(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.o0O00o0(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> o0Oo00O(boolean onlyRetrieveFromCache) {
        return (GlideRequest<TranscodeType>) super.o0Oo00O(onlyRetrieveFromCache);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> ooOO00() {
        return (GlideRequest<TranscodeType>) super.ooOO00();
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequest<TranscodeType> oOO00o(
            @NonNull Class<Y> resourceClass, @NonNull zc<Y> transformation) {
        return (GlideRequest<TranscodeType>)
                super.oOO00o(resourceClass, transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> o0OO00oO(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.o0OO00oO(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> oo00O0O() {
        return (GlideRequest<TranscodeType>) super.oo00O0O();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> o0000OOo() {
        return (GlideRequest<TranscodeType>) super.o0000OOo();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> oo0oOOo(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.oo0oOOo(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> o0OOOooo(boolean useAnimationPool) {
        return (GlideRequest<TranscodeType>) super.o0OOOooo(useAnimationPool);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> ooOO(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.ooOO(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> o0OOOOOO(@NonNull be signature) {
        return (GlideRequest<TranscodeType>) super.o0OOOOOO(signature);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> oOOOo0O() {
        return (GlideRequest<TranscodeType>) super.oOOOo0O();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> oo0Oo00O(
            @NonNull zc<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.oo0Oo00O(transformations);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> oOooO0o(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.oOooO0o(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> oOooOOOO(int width, int height) {
        return (GlideRequest<TranscodeType>) super.oOooOOOO(width, height);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> o0OoO000(@Nullable sk<TranscodeType> listener) {
        return (GlideRequest<TranscodeType>) super.o0OoO000(listener);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> o0Oo0ooo(
            @NonNull ic<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequest<TranscodeType>) super.o0Oo0ooo(transitionOptions);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> oOOO0OOo(@NonNull Bitmap.CompressFormat format) {
        return (GlideRequest<TranscodeType>) super.oOOO0OOo(format);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> o0ooO00o(@Nullable Object model) {
        return (GlideRequest<TranscodeType>) super.o0ooO00o(model);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> oOO0o000(int size) {
        return (GlideRequest<TranscodeType>) super.oOO0o000(size);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> oOOo0oo0() {
        return (GlideRequest<TranscodeType>) super.oOOo0oo0();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> ooOO0ooo() {
        return (GlideRequest<TranscodeType>) super.ooOO0ooo();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> ooO000OO(@IntRange(from = 0, to = 100) int quality) {
        return (GlideRequest<TranscodeType>) super.ooO000OO(quality);
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> o00OOOOo(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.o00OOOOo(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> oOooOOo(@NonNull Priority priority) {
        return (GlideRequest<TranscodeType>) super.oOooOOo(priority);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> oOOOOo00(boolean flag) {
        return (GlideRequest<TranscodeType>) super.oOOOOo00(flag);
    }

    @SafeVarargs
    @NonNull
    @CheckResult
    @Override
    public final GlideRequest<TranscodeType> oo000ooo(@Nullable gc<TranscodeType>... imageRequests) {
        return (GlideRequest<TranscodeType>) super.oo000ooo(imageRequests);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> ooOoOOo(@Nullable byte[] model) {
        return (GlideRequest<TranscodeType>) super.ooOoOOo(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> oo00oO(@Nullable File model) {
        return (GlideRequest<TranscodeType>) super.oo00oO(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> o0oOOoo() {
        return new GlideRequest<>(File.class, this).o0Ooo000(gc.o0OOOooO);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> oOoOOOOO(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.oOoOOOOO(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> o0oOo0o0(@IntRange(from = 0) long frameTimeMicros) {
        return (GlideRequest<TranscodeType>) super.o0oOo0o0(frameTimeMicros);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> oo0O0OO() {
        return (GlideRequest<TranscodeType>) super.oo0O0OO();
    }
}
