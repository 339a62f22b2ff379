package unnamed;

import com.google.auto.common.GeneratedAnnotations;

import java.util.Optional;

import javax.lang.model.SourceVersion;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;

/** The {@code @Generated} annotation type that an annotation processor's platform offers, via auto-common. */
public final class GeneratedAnnotationTypes {

    private GeneratedAnnotationTypes() {
    }

    public static Optional<TypeElement> findForVersion(Elements elements, SourceVersion sourceVersion) {
        return GeneratedAnnotations.generatedAnnotation(elements, sourceVersion);
    }

    public static Optional<TypeElement> find(Elements elements) {
        return GeneratedAnnotations.generatedAnnotation(elements);
    }
}
