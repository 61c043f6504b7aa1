package novell.jclient;

/**
 * The class <code>JCReadFilter</code> specifies which
 * attributes of an entry are reported.
 */
public class JCReadFilter
{
    /**
     *  Whether only the attribute types are reported.
     */
    public boolean typesOnly;

    /**
     *  The object classes whose attributes are reported.
     */
    public String classNames[];

    /**
     *  The attributes reported, null or empty for all.
     */
    public String attributeNames[];

    /**
     * Allocate a read filter object.
     *
     * @param typesOnly  Whether only the attribute types are reported.
     * @param classNames  The object classes whose attributes are reported.
     * @param attributeNames  The attributes reported, null or empty for all.
     */
    public JCReadFilter( boolean typesOnly, String classNames[], String attributeNames[] )
    {
        // The arrays are kept by reference, so changing them after construction changes this
        // filter; null or empty attributeNames means all attributes.
        this.typesOnly              = typesOnly;
        this.classNames             = classNames;
        this.attributeNames         = attributeNames;
    }
}
