package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;

/**
 * An iterator over subsets of a backing iterator that iterates each batch offset by a specific
 * value.
 *
 */
public class WindowIterator<T> extends BaseIterator<List<T>> {

  private final Iterator<? extends T> source;

  private final int batchSize;

  private final int skipCount;

  private final Queue<T> buffer;

  public WindowIterator(Iterator<? extends T> source, int batchSize, int skipCount) {
    this.source = source;
    this.batchSize = batchSize;
    this.skipCount = skipCount;
    this.buffer = ArrayCompat.newQueue();
  }

  @Override
  public boolean hasNext() {
    return source.hasNext();
  }

  @Override
  public List<T> computeNext() {
    int size = buffer.size();
    for (int i = size; i < batchSize && source.hasNext(); i++) {
      buffer.offer(source.next());
    }
    List<T> result = new ArrayList<>(buffer);


    int removeCount = Math.min(buffer.size(), skipCount);
    for (int i = 0; i < removeCount; i++) {
      buffer.poll();
    }
    int i = batchSize;
    while (i < skipCount && source.hasNext()) {
      source.next();
      i++;
    }


    return result;
  }
}
