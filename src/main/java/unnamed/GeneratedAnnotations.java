package unnamed;

import com.squareup.javapoet.AnnotationSpec;
import com.squareup.javapoet.ClassName;

import java.util.Optional;

import javax.lang.model.SourceVersion;
import javax.lang.model.util.Elements;

public final class GeneratedAnnotations {
    private GeneratedAnnotations() {}

    public static Optional<AnnotationSpec> createGeneratedAnnotation(
            Elements elements,
            SourceVersion sourceVersion,
            Class<?> generatorClass) {
        return builderForVersion(elements, sourceVersion, generatorClass)
                .map(AnnotationSpec.Builder::build);
    }

    @Deprecated
    public static Optional<AnnotationSpec> createGeneratedAnnotationLegacy(
            Elements elements,
            Class<?> generatorClass) {
        return legacyBuilder(elements, generatorClass).map(AnnotationSpec.Builder::build);
    }

    private static Optional<AnnotationSpec.Builder> builderForVersion(
            Elements elements,
            SourceVersion sourceVersion,
            Class<?> generatorClass) {
        return GeneratedAnnotationTypes.findForVersion(elements, sourceVersion).map(
                annotationName -> AnnotationSpec.builder(ClassName.get(annotationName))
                        .addMember("value", "$S", generatorClass.getCanonicalName()));
    }

    private static Optional<AnnotationSpec.Builder> legacyBuilder(
            Elements elements,
            Class<?> generatorClass) {
        return GeneratedAnnotationTypes.find(elements).map(
                annotationName -> AnnotationSpec.builder(ClassName.get(annotationName))
                        .addMember("value", "$S", generatorClass.getCanonicalName()));
    }

    @Deprecated
    public static Optional<AnnotationSpec> createGeneratedAnnotationLegacyWithComments(
            Elements elements,
            Class<?> generatorClass,
            String comments) {
        return legacyBuilder(elements, generatorClass)
                .map(builder -> builder.addMember("comments", "$S", comments).build());
    }

    public static Optional<AnnotationSpec> createGeneratedAnnotationWithComments(
            Elements elements,
            SourceVersion sourceVersion,
            Class<?> generatorClass,
            String comments) {
        return builderForVersion(elements, sourceVersion, generatorClass)
                .map(builder -> builder.addMember("comments", "$S", comments).build());
    }
}
