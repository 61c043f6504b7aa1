package novell.jclient;

/**
 * The class <code>JCListFilter</code> specifies the
 * filter information that is used when searching for a
 * list of containers in the Directory
 */
public class JCListFilter {

    //
    //
    // data members
    //
    //

    /**
     *  Whether to list external reference containers.
     */

    public boolean fListExtRefs;

    /**
     *  This TRUE then the list returned
     *  will be filtered on how the baseClass
     *  is dereferenced by the client. This
     *  means that where this base class
     *  actually resides in the Directory tree this
     *  filter will indicate to the server that it
     *  should be considered the base class by name.
     */
    public boolean fFilterOnDerefBaseClass;

    /**
     *  only container names are returned
     */
    public boolean fExcludeNonContainers;

    /**
     *  whether all container objects are included in the returned list
     */
    public boolean fIncludeAllContainers;

    /**
     *  base class name to filter on
     */
    public String baseClass;

    /**
     *  The RDN to filter on if the context of a container is being changed during the list.
     *  The RDN can be on the name of name of the container, Country/Org/OrgUnit Name
     *  or an Alias. The server will dereference the RDN by searching for the first
     *  object with that RDN that matches the filter search criteria and moving the context to that
     *  objects current container.
     */
    public String rdn;

    /**
     * Minimum Modification Time. The beginning time from which
     * when searching entries
     */
    public JCTimestamp minModTime;

    /**
     *  Initializes all flags to false, the names to empty strings
     *  and the modification time to a new timestamp.
     */
    public JCListFilter()
    {
        this.fListExtRefs           = false;
        this.fFilterOnDerefBaseClass= false;

        this.fExcludeNonContainers  = false;
        this.fIncludeAllContainers  = false;

        // Empty strings rather than null, so the copy constructor's new String(...) calls succeed
        // on a default-built filter.
        this.baseClass              = new String();
        this.rdn                    = new String();

        this.minModTime             = new JCTimestamp();
    }

    /**
     * Allocate a list filter object.
     *
     * @param fIncludeAllContainers  Indicates whether all objects that are container objects
     * 	should be returned in the list. This includes linked container objects and not just
     * 	objects of class Container.
     * @param fExcludeNonContainers  indicates that only container names are returned
     * 	in the returned list.
     * @param fFilterOnDerefBaseClass  indicates that the list returned will be filtered on how the
     * 	baseClass is dereferenced by this client. This means that where this base class
     * 	actually resides in the Directory tree this filter will indicate to the server
     * 	that it should be considered the base class by name.
     * @param fListExtRefs  Whether to list external reference containers.
     * @param baseClass  base class name to filter on.
     * @param rdn  The RDN to filter on if the context of a
     * 	container is being changed during the list. The RDN can be on the name of
     * 	name of the container, Country/Org/OrgUnit Name or an Alias. The server
     * 	will dereference the RDN by searching for the first object with that RDN
     * 	that matches the filter search criteria and moving the context to that
     * 	objects current container.
     * @param minModTime  The timestamp value for only entries, if any,
     *	that have been modified after this time.
     *
     * @see novell.jclient.JCTimestamp
     */
    public JCListFilter( boolean  fIncludeAllContainers,
                         boolean  fExcludeNonContainers,
                         boolean  fFilterOnDerefBaseClass,
                         boolean  fListExtRefs,
                         String   baseClass,
                         String   rdn,
                         JCTimestamp minModTime )
    {
        this.fIncludeAllContainers  = fIncludeAllContainers;
        this.fExcludeNonContainers  = fExcludeNonContainers;
        this.fFilterOnDerefBaseClass= fFilterOnDerefBaseClass;
        this.fListExtRefs           = fListExtRefs;
        // new String(...) throws NullPointerException for a null baseClass or rdn, so callers must
        // pass empty strings rather than null.
        this.baseClass              = new String(baseClass);
        this.rdn                    = new String(rdn);
        // The timestamp is shared, not copied. Changes made through either reference affect both
        // objects.
        this.minModTime             = minModTime;
    }

    /**
     * Allocate and initialize a list filter object by making
     *   a copy of the ListFilter
     *
     * @param filter  Reference to the filter to make copy.
     *
     * @see novell.jclient.JCListFilter
     */
    public JCListFilter( JCListFilter filter )
    {
        this.fIncludeAllContainers  = filter.fIncludeAllContainers;
        this.fExcludeNonContainers  = filter.fExcludeNonContainers;
        this.fFilterOnDerefBaseClass= filter.fFilterOnDerefBaseClass;
        this.fListExtRefs           = filter.fListExtRefs;
        // The strings get new instances, but minModTime below is shared with the source filter. If
        // the public baseClass or rdn field of the source is null, this throws
        // NullPointerException.
        this.baseClass              = new String(filter.baseClass);
        this.rdn                    = new String(filter.rdn);
        this.minModTime             = filter.minModTime;
    }

}
