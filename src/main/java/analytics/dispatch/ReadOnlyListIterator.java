/*
 * The cursor sits between elements. next reads at the cursor and then advances, while previous
 * steps back first and then reads, so nextIndex and previousIndex are always one apart.
 */
package analytics.dispatch;
import analytics.dispatch.FixedList;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * A list iterator over a FixedList that can move both ways. add and set always throw.
 */
public final class ReadOnlyListIterator extends ReadOnlyIteratorBase implements ListIterator
{
	public final FixedList list;
	
	public final int size;
	public int cursor;
	
	public ReadOnlyListIterator(FixedList list, int start)
	{
		super();
		// The size is read once, so later changes to the list's size are not seen by hasNext or
		// next.
		this.size = list.size();
		RuntimeUtils.checkPositionIndex(start, size);
		this.cursor = start;
		this.list = list;
	}
	
	public final Object getItem(int n)
	{
		return list.get(n);
	}
	
	@Override
	public final void add(Object e) 
	{
		throw new UnsupportedOperationException();
	}
	
	@Override
	public final boolean hasNext() 
	{
		return cursor < size;
	}
	
	@Override
	public final boolean hasPrevious() 
	{
		return cursor > 0;
	}
	
	@Override
	public final Object next() 
	{
		if (!hasNext()) 
		{
		    throw new NoSuchElementException();
		}
		
		return getItem(cursor++);
	}

	@Override
	public final int nextIndex() 
	{
		return cursor;
	}
	
	@Override
	public final Object previous() 
	{
		if (!hasPrevious()) 
		{
		    throw new NoSuchElementException();
		}
		
		// Because of the pre-decrement, calling previous right after next returns the same element
		// again.
		return getItem(--cursor);
	}
	
	@Override
	public final int previousIndex() 
	{
		return cursor - 1;
	}
	
	@Override
	public final void set(Object e) 
	{
		throw new UnsupportedOperationException();
	}
}
