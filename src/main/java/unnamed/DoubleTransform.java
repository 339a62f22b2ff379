package unnamed;

public interface DoubleTransform {
    double apply(double input);


    class IdentityFactory {
        private IdentityFactory() {}


        public static DoubleTransform identity() {
            return new DoubleTransform() {
                @Override
                public double apply(double input) {
                    return input;
                }
            };
        }
    }
}
