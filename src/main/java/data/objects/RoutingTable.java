package data.objects;

import comm.SSACommException;

import data.CreateObjectException;
import data.DataObject;
import data.DataObjectInterface;
import data.Identifier;
import data.SSIStream;
import data.SortedDataObjectList;
import data.basictypes.Cardinal;
import data.basictypes.IPAddress;
import data.basictypes.MessageFormatException;
import data.enums.RoutePreferenceEnum;
import data.enums.RouteTypeEnum;
import data.enums.SSIMessagesEnum;

import java.util.logging.Logger;

/**
 * A route preference plus a sorted list of routes, filled one field at a time by decodeFields as
 * field IDs arrive. Fields not yet received stay null.
 */
public class RoutingTable extends DataObject
{
    private static final long serialVersionUID = 1L;

    // Logger.
    public static transient Logger logger = Logger.getLogger(RoutingTable.class.getName());

    // Field IDs.
    /**
     * RoutePreference.
     */
    public static final int ID_ROUTE_PREFERENCE = 0;
    /**
     * Routes.
     */
    public static final int ID_ROUTES = 1;


    // Fields.
    /**
     * RoutePreference.
     */
    protected RoutePreferenceEnum routePreference = null;
    /**
     * Routes.
     */
    protected RoutesList routes = null;

    /**
     * Constructor, no argument.
     */
    public RoutingTable()
    {
        super();
    }
    /**
     * Constructor with index.
     * @param index Index.
     */
    public RoutingTable(int index)
    {
        super(index);
    }
    /**
     * Get the RoutePreference.
     * @return The RoutePreference.
     */
    public RoutePreferenceEnum getRoutePreference()
    {
        return routePreference;
    }
    
    /**
     * Get the Routes.
     * @return The Routes.
     */
    public RoutesList getRoutes()
    {
        return routes;
    }

    
    /**
     * Get the total number of Routes filtered by RouteTypes.
     *
     * @param routeTypes Types to filter for.
     * @return The filtered number of Routes.
     */
    public int getNumberOfRoutes(int[] routeTypes)
    {
    	// Returns 0 when there are no routes, or when the filter is null or empty. Each route is
    	// compared with every entry of routeTypes, so a type listed twice counts each matching
    	// route twice. For example, routeTypes {3, 3} with two routes of type 3 gives 4.
    	int result = 0;
    	if( (routes != null) && (routeTypes != null) && (routeTypes.length>0) )
    	{
	        // Counting walks an array taken from the list's values, not the list itself.
	        Route[] routeList =
	        	(Route[])routes.values().toArray(new Route[0]);
	        Route route = null;
	        for(int i=0; i < routeList.length; i++)
	        {
	        	route = routeList[i];
	        	// Null routes, and routes whose type was never received, are skipped and never
	        	// counted.
	        	if(route != null)
	        	{
	        		RouteTypeEnum routeTypeObj = route.getRouteType();
	        		if(routeTypeObj != null)
	        		{
	        			for(int j=0; j < routeTypes.length; j++)
	        			{
	        				// The int code is autoboxed to Integer for this call, so a match
	        				// depends on how RouteTypeEnum.equals treats an Integer argument.
	        				if(routeTypeObj.equals(routeTypes[j]))
	        				{
	        					result++;
	        				}
	        			}
	        		}
	        	}
	        }
    	}
        return result;
    }

    /**
     * Return a text representation of the instance.
     * @return A text representation of the instance.
     */
    public String toString()
    {
        // Index always comes first, and fields still null are left out rather than printed as
        // null. Every call also logs the text at FINE level.
        String result = "Index: " + getIndex();        if( routePreference != null )
        {
            result += ", RoutePreference: " + routePreference.toString();
        }
        if( routes != null )
        {
            result += ", Routes: (" + routes.toString() + ")";
        }
        logger.fine(result);
        return result;
    }

    /**
     * Decode fields in a byte buffer.
     * Buffer is supposed to be in the correct position.
     * @param ssiStreamObj Buffer containing the encoded object.
     * @param message Message that contains the field.
     * @param id Field ID.
     * @return Always null.
     * @throws InterruptedException 
     * @throws SSACommException 
     */
    public DataObjectInterface decodeFields(
            SSIStream ssiStreamObj,
            SSIMessagesEnum message,
            Cardinal id) throws SSACommException, InterruptedException
    {
        // id selects which member the next value in the stream is decoded into, so the stream must
        // already be positioned at that field's value.
        try
        {
            switch (id.getIntValue())
            {
                case ID_ROUTE_PREFERENCE: // Route preference.
                    routePreference = (RoutePreferenceEnum)this.decodeEnumField(ssiStreamObj, message, RoutePreferenceEnum.class.getName());
                    break;
                case ID_ROUTES: // Routes.
                    // For a get-ref-object message the routes field yields the object from
                    // decodeGetRefObjectMessage, and routes is not replaced. This is the only path
                    // here that returns non-null.
                    if( message.isGetRefObject() )
                    {
                        return
                                this.decodeGetRefObjectMessage(
                                        ssiStreamObj,
                                        routes);
                    }
                    // The current list, possibly still null, is passed in, and whatever comes back
                    // replaces routes.
                    routes = (RoutesList)this.decodeListField(
                            ssiStreamObj,
                            message,
                            routes,RoutesList.class.getName());
                    break;
                default:
                    // An unknown ID throws code 13, the same code as a malformed field. It is
                    // thrown inside the try, but neither catch handles SSACommException, so it
                    // leaves the method directly.
                    logger.warning("Unknwon field: " + id);
                    throw new SSACommException(13);
            }
        }
        catch (MessageFormatException mfe)
        {
            // Format errors are logged with the field name and become code 13. Object-creation
            // failures below become code 2 and are logged as severe.
            logger.warning(
                    "Field: " + getFieldIDName(id.getIntValue()) + " " +
                    mfe.getMessage());
            throw new SSACommException(13);
        }
        catch (CreateObjectException coe)
        {
            logger.severe(
                    "Field: " + getFieldIDName(id.getIntValue()) + " " +
                    coe.getMessage());
            throw new SSACommException(2);
        }
        // Plain field updates return null; callers get a value only from the get-ref-object
        // branch.
        return null;
    }

    /**
     * One routing entry. Each of its nine fields has an ID from 0 to 8 and may stay null if never
     * sent, which toString and getNumberOfRoutes both allow for.
     */
    public static class Route extends DataObject
    {
        private static final long serialVersionUID = 1L;

        // Logger.
        public static transient Logger logger = Logger.getLogger(Route.class.getName());

        // Field IDs.
        /**
         * DestinationAddresses.
         */
        public static final int ID_DESTINATION_ADDRESSES = 0;
        /**
         * SubnetMask.
         */
        public static final int ID_SUBNET_MASK = 1;
        /**
         * ExitInterface.
         */
        public static final int ID_EXIT_INTERFACE = 2;
        /**
         * Tunnel.
         */
        public static final int ID_TUNNEL = 3;
        /**
         * NextHop.
         */
        public static final int ID_NEXT_HOP = 4;
        /**
         * Metric.
         */
        public static final int ID_METRIC = 5;
        /**
         * RouteType.
         */
        public static final int ID_ROUTE_TYPE = 6;
        /**
         * SourceAddresses.
         */
        public static final int ID_SOURCE_ADDRESSES = 7;
        /**
         * SourceMask.
         */
        public static final int ID_SOURCE_MASK = 8;


        // Fields.
        /**
         * DestinationAddresses.
         */
        protected IPAddress destinationAddresses = null;
        /**
         * SubnetMask.
         */
        protected IPAddress subnetMask = null;
        /**
         * ExitInterface.
         */
        protected Identifier exitInterface = null;
        /**
         * Tunnel.
         */
        protected Identifier tunnel = null;
        /**
         * NextHop.
         */
        protected IPAddress nextHop = null;
        /**
         * Metric.
         */
        protected Cardinal metric = null;
        /**
         * RouteType.
         */
        protected RouteTypeEnum routeType = null;
        /**
         * SourceAddresses.
         */
        protected IPAddress sourceAddresses = null;
        /**
         * SourceMask.
         */
        protected IPAddress sourceMask = null;

        /**
         * Constructor, no argument.
         */
        public Route()
        {
            super();
        }
        /**
         * Constructor with index.
         * @param index Index.
         */
        public Route(int index)
        {
            super(index);
        }
        /**
         * Get the DestinationAddresses.
         * @return The DestinationAddresses.
         */
        public IPAddress getDestinationAddresses()
        {
            return destinationAddresses;
        }
        
        /**
         * Get the ExitInterface.
         * @return The ExitInterface.
         */
        public Identifier getExitInterface()
        {
            return exitInterface;
        }
        
        /**
         * Get the Metric.
         * @return The Metric.
         */
        public Cardinal getMetric()
        {
            return metric;
        }
        
        /**
         * Get the NextHop.
         * @return The NextHop.
         */
        public IPAddress getNextHop()
        {
            return nextHop;
        }
        
        /**
         * Get the RouteType.
         * @return The RouteType.
         */
        public RouteTypeEnum getRouteType()
        {
            return routeType;
        }
        
        /**
         * Get the SourceAddresses.
         * @return The SourceAddresses.
         */
        public IPAddress getSourceAddresses()
        {
            return sourceAddresses;
        }
        
        /**
         * Get the SourceMask.
         * @return The SourceMask.
         */
        public IPAddress getSourceMask()
        {
            return sourceMask;
        }
        
        /**
         * Get the SubnetMask.
         * @return The SubnetMask.
         */
        public IPAddress getSubnetMask()
        {
            return subnetMask;
        }
        
        /**
         * Get the Tunnel.
         * @return The Tunnel.
         */
        public Identifier getTunnel()
        {
            return tunnel;
        }

        /**
         * Return a text representation of the instance.
         * @return A text representation of the instance.
         */
        public String toString()
        {
            String result = "Index: " + getIndex();            if( destinationAddresses != null )
            {
                result += ", DestinationAddresses: " + destinationAddresses.toString();
            }
            if( subnetMask != null )
            {
                result += ", SubnetMask: " + subnetMask.toString();
            }
            if( exitInterface != null )
            {
                result += ", ExitInterface: " + exitInterface.toString();
            }
            if( tunnel != null )
            {
                result += ", Tunnel: " + tunnel.toString();
            }
            if( nextHop != null )
            {
                result += ", NextHop: " + nextHop.toString();
            }
            if( metric != null )
            {
                result += ", Metric: " + metric.toString();
            }
            if( routeType != null )
            {
                result += ", RouteType: " + routeType.toString();
            }
            if( sourceAddresses != null )
            {
                result += ", SourceAddresses: " + sourceAddresses.toString();
            }
            if( sourceMask != null )
            {
                result += ", SourceMask: " + sourceMask.toString();
            }
            logger.fine(result);
            return result;
        }

        /**
         * Decode fields in a byte buffer.
         * Buffer is supposed to be in the correct position.
         * @param ssiStreamObj Buffer containing the encoded object.
         * @param message Message that contains the field.
         * @param id Field ID.
         * @return Always null.
         * @throws InterruptedException 
         * @throws SSACommException 
         */
        public DataObjectInterface decodeFields(
                SSIStream ssiStreamObj,
                SSIMessagesEnum message,
                Cardinal id) throws SSACommException, InterruptedException
        {
            try
            {
                // Address and mask fields share decodeIPAddressField. Exit interface and tunnel
                // are kept as Identifier references, metric as a Cardinal, and route type as a
                // RouteTypeEnum.
                switch (id.getIntValue())
                {
                    case ID_DESTINATION_ADDRESSES: // Destination addresses.
                        destinationAddresses = (IPAddress)this.decodeIPAddressField(ssiStreamObj, message);
                        break;
                    case ID_SUBNET_MASK: // Subnet mask.
                        subnetMask = (IPAddress)this.decodeIPAddressField(ssiStreamObj, message);
                        break;
                    case ID_EXIT_INTERFACE: // Exit interface.
                        // Stored as an Identifier reference, not as the referenced object.
                        exitInterface = (Identifier)this.decodeRefField(ssiStreamObj, message);
                        break;
                    case ID_TUNNEL: // Tunnel.
                        tunnel = (Identifier)this.decodeRefField(ssiStreamObj, message);
                        break;
                    case ID_NEXT_HOP: // Next Hop.
                        nextHop = (IPAddress)this.decodeIPAddressField(ssiStreamObj, message);
                        break;
                    case ID_METRIC: // Metric.
                        metric = (Cardinal)this.decodeCardinalField(ssiStreamObj, message);
                        break;
                    case ID_ROUTE_TYPE: // Route type.
                        routeType = (RouteTypeEnum)this.decodeEnumField(ssiStreamObj, message, RouteTypeEnum.class.getName());
                        break;
                    case ID_SOURCE_ADDRESSES: // Source addresses.
                        sourceAddresses = (IPAddress)this.decodeIPAddressField(ssiStreamObj, message);
                        break;
                    case ID_SOURCE_MASK: // Source mask.
                        sourceMask = (IPAddress)this.decodeIPAddressField(ssiStreamObj, message);
                        break;
                    default:
                        // Same rule as the table: unknown IDs raise code 13 and bypass both
                        // catches.
                        logger.warning("Unknwon field: " + id);
                        throw new SSACommException(13);
                }
            }
            catch (MessageFormatException mfe)
            {
                logger.warning(
                        "Field: " + getFieldIDName(id.getIntValue()) + " " +
                        mfe.getMessage());
                throw new SSACommException(13);
            }
            catch (CreateObjectException coe)
            {
                logger.severe(
                        "Field: " + getFieldIDName(id.getIntValue()) + " " +
                        coe.getMessage());
                throw new SSACommException(2);
            }
            // Always null here, since Route has no get-ref-object branch.
            return null;
        }
    }

    /**
     * Sorted list holding the Route entries of a RoutingTable. Its decodeFields receives an
     * element index in id, not a field ID.
     */
    public static class RoutesList extends SortedDataObjectList
    {
        private static final long serialVersionUID = 1181934739063970614L;

        // Logger.
        public static transient Logger logger = Logger.getLogger(RoutesList.class.getName());

        /**
         * Get the element with the given index.
         * @param index Index of the element to retrieve.
         * @return The element with the given index.
         */
        public Route getElement(int index)
        {
            // The cast fails with ClassCastException if the stored element is not a Route.
            return (Route)super.get(index);
        }

        /**
         * Return a text representation of the instance.
         * @return A text representation of the instance.
         */
        public String toString()
        {
            StringBuffer result=new StringBuffer("");
            // An empty list yields an empty string. Otherwise entries are joined by newlines with
            // none after the last, so two routes give "A\nB".
            if (!this.isEmpty())
            {
                Object[] list = this.values().toArray();
                Route obj = null;
                for (int i=0; i<list.length; i++)
                {
                    obj = (Route)list[i];
                    result.append(obj.toString());
                    if (i<(list.length-1)){
                        result.append("\n");
                    }
                }
            }
            logger.fine(result.toString());
            return result.toString();
        }
       /**
        * Decode fields in a byte buffer.
        * Buffer is supposed to be in the correct position.
        * @param ssiStreamObj Buffer containing the encoded object.
        * @param message Message that contains the field.
        * @param id Field ID.
        * @return Always null.
        * @throws InterruptedException 
        * @throws SSACommException 
        */
       public DataObjectInterface decodeFields(
               SSIStream ssiStreamObj,
               SSIMessagesEnum message,
               Cardinal id) throws SSACommException, InterruptedException
       {
           try
           {
               // Here id is the element index, which is why the log messages below say Index
               // rather than Field.
               if( message.isGetRefObject() )
               {
                   return
                           this.decodeGetRefObjectMessage(
                                   ssiStreamObj,
                                   id.getIntValue());
               }
               // The class name tells the list decoder to use Route for the entry at this index.
               // The return value is not used, and this path returns null.
               this.decodeListField(
                       ssiStreamObj,
                       message,
                       Route.class.getName(),
                       id.getIntValue());
           }
           catch (MessageFormatException mfe)
           {
               logger.warning(
                       "Index: " + id.getIntValue() + " " +
                       mfe.getMessage());
               throw new SSACommException(13);
           }
           catch (CreateObjectException coe)
           {
               logger.severe(
                       "Index: " + id.getIntValue() + " " +
                       coe.getMessage());
               throw new SSACommException(2);
           }
           return null;
       }
    }

}
