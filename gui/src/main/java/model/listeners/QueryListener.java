package model.listeners;

/**-------------------------------------------
 Conditions (and Queries) can be described as
 'root nodes', 'middle nodes and 'leaf nodes'.

 Condition objects can have children Conditions
 and one parent Condition.

 Manager <- (condition listens to children)
                Node <-
                Leaf <-
 ---------------------------------------------*/

/**
* A Query Listener listens to change in query
* objects, both from top and leaf conditional
* statements. Conditions are listened to
* by their parent conditions, which, if
* 'root' objects, are listened to by Query
* (consider the Query to be a sort of
* Root Node).
*/
public interface QueryListener {

    /**
    * Method is called when the
    * actual query object itself
    * is modified (e.g. manager/host
    * is changed)
    */
    public void queryChanged(QueryEvent qEvent);

    /**
    * Method is called when the query (if it
    * has conditions/attributes), change
    * */
    public void nestedConditionChanged(QueryEvent qEvent);

    /**
    * Method is called when the query's has conditions
    * added to it
    */
    public void conditionAdded(QueryEvent qEvent);

    /**
    * Method is called when the query has conditions
    * removed from it
    */
    public void conditionRemoved(QueryEvent qEvent);
}//end QueryListener interface
