import java.util.HashMap;

/**
 *This objectspair object holds an object and a hashmap cell
 *
 */

class ObjectCellPair
{
	Object myObject;
	HashMap myCell;
	
	/**
	 * Stores both references as given; neither is copied or checked for null.
	 */
	public ObjectCellPair(Object o, HashMap cell)
	{
		myObject = o;
		myCell = cell;
	}
	public HashMap getCell()
	{
		return myCell;
	}
	
	public Object getObject()
	{
		return myObject;
	}

}
