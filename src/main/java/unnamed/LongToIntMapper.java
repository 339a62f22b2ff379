package unnamed;

public interface LongToIntMapper {

    int applyAsInt(long operand);

}
