package unnamed;

import java.util.function.DoubleConsumer;

public class PeekingDoubleIterator
  extends PrimitiveIterators.DoubleIterator {

  private final PrimitiveIterators.DoubleIterator iterator;

  private final DoubleConsumer consumer;

  public PeekingDoubleIterator(PrimitiveIterators.DoubleIterator iterator,
                               DoubleConsumer consumer) {
    this.iterator = iterator;
    this.consumer = consumer;
  }

  @Override
  public boolean hasNext() {
    return iterator.hasNext();
  }

  @Override
  public double nextDouble() {
    double object = this.iterator.nextDouble();
    this.consumer.accept(object);
    return object;
  }

}
