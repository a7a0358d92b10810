/*
 * Keeps a category list and a query together and tells view listeners when either changes. The
 * view registers itself as a listener on both. Query callbacks rerun the query processor and then
 * fire a change, while category list changes only fire a change. initialiseQueryProcessor gives
 * the processor the model's features and relations. destroy fires a destroyed event, then detaches
 * from everything it holds.
 */
package model.datastructures;

import java.util.AbstractList;
import java.util.ArrayList;

import model.ApplicationModel;
import model.datacollections.CategoryList;
import model.listeners.CategoryListEvent;
import model.listeners.CategoryListListener;
import model.listeners.QueryEvent;
import model.listeners.QueryListener;
import model.listeners.ViewEvent;
import model.listeners.ViewListener;
import model.utilities.QueryProcessor;

public class View implements QueryListener, CategoryListListener
{

	private AbstractList _listeners;
	private CategoryList _data;
	private Query _query;
	private QueryProcessor _queryProcessor;
	private QueryEvent _lastEvent;

	public View()
	{
		_listeners = new ArrayList();
		// Placeholder so the first equals check in the query callbacks has something to compare
		// against.
		_lastEvent = new QueryEvent(QueryEvent.NULL, null);

		setData(new CategoryList());
		setQuery(new Query());

		_queryProcessor = new QueryProcessor();
	}

	public void addListener(ViewListener listener)
	{
		_listeners.add(listener);
	}
	public void removeListener(ViewListener listener)
	{
		_listeners.remove(listener);
	}
	/**
	 * Listeners are notified before the list is cleared, so each one still receives the destroyed
	 * event. The view then unregisters from the query and data, so their events no longer reach
	 * it.
	 */
	public void destroy()
	{
		fireDestroyed();
		_listeners.clear();
		_query.removeListener(this);
		_data.removeListener(this);
		_query.destroy();
		_query = null;
		_data = null;
		_queryProcessor = null;
	}

	private void fireDestroyed()
	{
		ViewEvent event = new ViewEvent(this);
		int size = _listeners.size();
		for (int i = 0; i < size; i++)
		{
			((ViewListener) _listeners.get(i)).viewDestroyed(event);
		}
	}
	protected void fireChanged()
	{
		ViewEvent event = new ViewEvent(this);
		int size = _listeners.size();
		for (int i = 0; i < size; i++)
		{
			((ViewListener) _listeners.get(i)).viewChanged(event);
		}
	}
	/**
	 * The view unregisters from the previous list before registering with the new one, so only the
	 * current list's events reach it. On the constructor's first call _data is null. Replacing the
	 * list fires no change by itself.
	 */
	public void setData(CategoryList categoryList)
	{
		if (_data != null)
		{
			_data.removeListener(this);
		}
		_data = categoryList;
		_data.addListener(this);
	}
	public CategoryList getData()
	{
		return _data;
	}
	public void setQuery(Query query)
	{
		if (_query != null)
		{
			_query.removeListener(this);
		}
		_query = query;
		_query.addListener(this);
	}
	public Query getQuery()
	{
		return _query;
	}
	public QueryProcessor getQueryProcessor()
	{
		return _queryProcessor;
	}
	/**
	 * The current query runs once here, so results exist before any query event arrives.
	 */
	public void initialiseQueryProcessor(ApplicationModel model)
	{
		_queryProcessor.setReasoningObjectsList(model.getReasoningFeatureList());
		_queryProcessor.setReasoningRelationNetwork(model.getReasoningFeatureRelationList());
		_queryProcessor.processQuery(_query);
	}
	public void queryChanged(QueryEvent event)
	{
		// The event last handled is skipped when it arrives again. One change reported through
		// several callbacks therefore reprocesses the query only once.
		if (!_lastEvent.equals(event))
		{
			_queryProcessor.processQuery(_query);
			fireChanged();
			_lastEvent = event;
		}
	}
	public void conditionRemoved(QueryEvent event)
	{
		if (!_lastEvent.equals(event))
		{
			_queryProcessor.processQuery(_query);
			fireChanged();
			_lastEvent = event;
		}
	}
	public void conditionAdded(QueryEvent event)
	{
		if (!_lastEvent.equals(event))
		{
			_queryProcessor.processQuery(_query);
			fireChanged();
			_lastEvent = event;
		}
	}
	public void nestedConditionChanged(QueryEvent event)
	{
		if (!_lastEvent.equals(event))
		{
			_queryProcessor.processQuery(_query);
			fireChanged();
			_lastEvent = event;
		}
	}
	/**
	 * Category changes fire a view change without reprocessing the query.
	 */
	public void categoryListChanged(CategoryListEvent event)
	{
		fireChanged();
	}
	/**
	 * Reprocesses and fires unconditionally and leaves _lastEvent untouched, so the next query
	 * event is still compared with the last one handled.
	 */
	public void update()
	{
		_queryProcessor.processQuery(_query);
		fireChanged();
	}

}
