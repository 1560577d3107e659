package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Singleton registry of pending Item requests. Every access to requests is synchronized on that
 * set.
 */
public class RequestManager
{
	private static final String TAG = RequestManager.class.getSimpleName();
	private static volatile RequestManager instance = null;
	private final Set<Item> requests = new HashSet<Item>();
	private AtomicInteger idCounter = new AtomicInteger();
	
	public static void initialize()
	{
		getInstance();
	}

	/**
	 * Cancels each matching item with result as the argument. An item is destroyed and removed
	 * only if it reports canceled; otherwise it stays registered.
	 */
	private void applyToMatching(Predicate predicate, boolean result)
	{
		synchronized (requests) {
			try {
				Iterator<Item> iterator = requests.iterator();
				while (iterator.hasNext()) {
					Item item = iterator.next();

					if (predicate.matches(item)) {
						item.cancel(result);
						if (item.isCanceled()) {
							item.destroy();
							iterator.remove();
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static RequestManager getInstance()
	{
		if (instance == null) {
			synchronized (RequestManager.class) {
				if (instance == null) {
					instance = new RequestManager();
				}
			}
		}
		return instance;
	}
	
	public Item addRequest(Item item)
	{
		synchronized (requests)
		{
			try
			{
				// The item is registered before it gets a sequence number and a future.
				requests.add(item);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		try
		{
			// Ids start at 1 and grow by one per request.
			int id = nextId();
			item.setSequenceNumber(id);
			// submit the task into the Executor service
			if (item.getPriority() == Priority.IMMEDIATE) {
				item.setFuture(ThreadPoolManager.getInstance().getExecutors().forImmediateTasks().submit(new RequestTask(item)));
			} else {
				Future<?> future = ThreadPoolManager.getInstance().getExecutors().forNetworkTasks().submit(new RequestTask(item));
				item.setFuture(future);
			}
			
		}
		catch (Exception e)
		{
			// When a submit fails, the error is printed and the item is still returned and stays
			// registered.
			e.printStackTrace();
		}
		
		return item;
	}

	public void updateByTarget(Object data, boolean result) {
		// Null data is ignored. Otherwise items are matched through ValuePredicate.
		if (data != null) {
			try {
				applyToMatching(new ValuePredicate(this, data), result);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void removeRequest(Item item) {
		synchronized (requests) {
			try {
				requests.remove(item);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}


	public int nextId(){
		return idCounter.incrementAndGet();
	}

}
