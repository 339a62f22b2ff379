package unnamed;

import com.google.auto.common.AnnotationMirrors;
import com.google.auto.common.MoreTypes;
import com.google.common.base.Equivalence;

import java.util.List;

import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.AnnotationValue;
import javax.lang.model.type.TypeMirror;
import javax.lang.model.util.SimpleAnnotationValueVisitor6;

/**
 * A mirrors equivalence object for {@link AnnotationValue} instances.
 *
 */
public final class AnnotationValueEquivalence {

    private static final Equivalence<AnnotationValue> equivalence =
            new Equivalence<AnnotationValue>() {
                @Override
                public boolean doEquivalent(AnnotationValue left, AnnotationValue right) {
                    return left.accept(new SimpleAnnotationValueVisitor6<Boolean, AnnotationValue>() {
                        @Override
                        public Boolean defaultAction(Object o, AnnotationValue right) {
                            return o.equals(right.accept(new SimpleAnnotationValueVisitor6<Object, Void>() {
                                @Override
                                public Object defaultAction(Object left, Void v) {
                                    return left;
                                }
                            }, (Void) null));
                        }

                        @Override
                        public Boolean visitType(TypeMirror left, AnnotationValue right) {
                            return right.accept(new SimpleAnnotationValueVisitor6<Boolean, TypeMirror>() {
                                @Override
                                public Boolean defaultAction(Object o, TypeMirror left) {
                                    return Boolean.FALSE;
                                }

                                @Override
                                public Boolean visitType(TypeMirror right, TypeMirror left) {
                                    return MoreTypes.equivalence().equivalent(left, right);
                                }
                            }, left);
                        }

                        @Override
                        public Boolean visitAnnotation(AnnotationMirror left, AnnotationValue right) {
                            return right.accept(new SimpleAnnotationValueVisitor6<Boolean, AnnotationMirror>() {
                                @Override
                                public Boolean defaultAction(Object o, AnnotationMirror left) {
                                    return Boolean.FALSE;
                                }

                                @Override
                                public Boolean visitAnnotation(AnnotationMirror right, AnnotationMirror left) {
                                    return AnnotationMirrors.equivalence().equivalent(left, right);
                                }
                            }, left);
                        }

                        @Override
                        public Boolean visitArray(List<? extends AnnotationValue> left, AnnotationValue right) {
                            return right.accept(
                                    new SimpleAnnotationValueVisitor6<Boolean, List<? extends AnnotationValue>>() {
                                        @Override
                                        public Boolean defaultAction(Object o, List<? extends AnnotationValue> left) {
                                            return Boolean.FALSE;
                                        }

                                        @Override
                                        public Boolean visitArray(
                                                List<? extends AnnotationValue> right, List<? extends AnnotationValue> left) {
                                            return getEquivalence().pairwise().equivalent((List<AnnotationValue>) left, (List<AnnotationValue>) right);
                                        }
                                    },
                                    left);
                        }
                    }, right).booleanValue();
                }

                @Override
                public int doHash(AnnotationValue value) {
                    return value.accept(new SimpleAnnotationValueVisitor6<Integer, Void>() {
                        @Override
                        public Integer defaultAction(Object o, Void aVoid) {
                            return o.hashCode();
                        }

                        @Override
                        public Integer visitType(TypeMirror t, Void aVoid) {
                            return MoreTypes.equivalence().hash(t);
                        }

                        @Override
                        public Integer visitAnnotation(AnnotationMirror a, Void aVoid) {
                            return AnnotationMirrors.equivalence().hash(a);
                        }

                        @Override
                        public Integer visitArray(List<? extends AnnotationValue> values, Void aVoid) {
                            return getEquivalence().pairwise().hash((List<AnnotationValue>) values);
                        }
                    }, null);
                }
            };

    /**
     * Returns the equivalence object for annotation values.
     */
    public static Equivalence<AnnotationValue> getEquivalence() {
        return equivalence;
    }

    private AnnotationValueEquivalence() {
    }
}
