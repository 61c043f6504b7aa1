package novell.jclient;

/**
 * The class <code>JCEntryVList</code> implements
 * the <code>JCEntryIterator</code> interface
 * to iterate over a sequential list of entries
 * which satisfy search criteria, which is
 * retrieved using the server installed Virtual List
 * View support. When the <code>JCEntryVList</code>
 * object is instantiated, the indicated search
 * is performed for the indicated sequential range
 * of entries (or for all matching entries)
 * and is retained on the server for this iteration request.
 * <br><br>
 * The method <code>setPosition()</code> can be used to specify
 * a particular place in the list where iteration should begin.
 * The iteration methods allow for bi-directional iterating
 * over the retrieved range of entries from where is positioned.
 * <br><br>
 * Each successive iterating call retrieves an entry from the
 * requested range of entries and returns a class
 * representing the entry's data.
 */

class JCEntryVList implements JCEntryIterator
{
    /**
     * Each instance owns a duplicated context and the native iterator handle. close() releases
     * both, and finalize() calls close() for instances that were never closed explicitly.
     */
    protected JCContext                     context;
    protected JCSearchFilter                searchFilter;
    protected JCEntryIteratorSortKey        sortKey;

    /**
     * Zero means there is no native iterator. close() sets it to zero, and isPositionable() checks
     * for zero before calling the native layer.
     */
    protected long                          nativeHandle;

    /**
     * Constructor to wrap an already existing native list iterator.
     *
     * @param context The current Directory context.
     * @param nativeHandle The handle of the native iterator.
     * @param searchFilter The search filter the iterator was created with.
     * @param key The sort key of the iterator.
     * @exception novell.jclient.JCException if any error occurred
     * trying to perform the new iterator.
     */

    private JCEntryVList( JCContext context, long nativeHandle, JCSearchFilter searchFilter, JCEntryIteratorSortKey key)
        throws JCException
    {
        // Every constructor calls initialize(), and finalize() calls cleanup() once per instance,
        // so the two calls stay paired.
        JClient.initialize();

        // The context is duplicated so the caller can free its own context without affecting this
        // iterator. This copy is freed in close().
        this.context             = context.duplicate();
        this.searchFilter        = searchFilter;
        // The handle is adopted as it is. close() on this object terminates it, so no other owner
        // should terminate it as well.
        this.nativeHandle        = nativeHandle;
        this.sortKey             = key;
    }

    /**
     * Constructor to provide an entry list iterator, where
     * the iterator object processes the iteration results
     * of a specific search request of the Directory. The
     * call should be used to iterate over a specific range
     * of results from the server.
     *
     * @param context The current Directory context.
     * @param searchFilter The search filter defining the
     *	total set of entries to iterate. filter includes
     *	the inEntryFlags and outEntryFlags, iterFlags,
     * 	maxItem, maxMilliseconds, reportFilter and searchExp.
     * @param sortKey The sort key of the index
     *  	to be used for sorting.
     * @exception novell.jclient.JCException if any error occurred
     * trying to perform the new iterator.
     */

    JCEntryVList( JCContext context, JCSearchFilter searchFilter, JCEntryIteratorSortKey sortKey)
        throws JCException
    {
        JClient.initialize();

        // The context is duplicated so close() can free this iterator's context independently of
        // the caller's.
        this.context             = context.duplicate();
        // The filter is kept by reference, so the flag bit set below also changes the caller's
        // filter object. The bit is OR'd in, so other bits in entryFlags are kept.
        this.searchFilter        = searchFilter;

        //set flags to return offset and count in the result
        this.searchFilter.entryFlags |= 1L;

        this.sortKey             = sortKey;

        // The search runs on the server here, using the flags already set on the filter.
        this.nativeHandle = initVlistIterator(this.context, this.searchFilter, this.sortKey);

        return;
    }

    /**
     * Constructor to provide an entry list iterator, where
     * the iterator object processes the iteration results
     * of a specific search request of the Directory. The
     * call should be used to iterate over a specific range
     * of results from the server. This will recreate
     * that search request from the paramater information
     * passed and retrieve full entry information based
     * on the report filter passed.
     *
     * @param context The current Directory context.
     * @param entryNames A <code>String</code> array of
     *	Directory names of entry objects.
     * @param attrTypes A <code>String</code> array of
     *	attribute type names that are to be included.
     * @param reportType the report type that is requested,
     *	see the <code>REPORT_DATA</code> constants.
     * @param sortKey The sort key of the index
     *  	to be used for sorting.
     * @exception novell.jclient.JCException if any error occurred
     * trying to perform the new iterator.
     */

    JCEntryVList(JCContext  context,
                 String    []entryNames,
                 String    []attrTypes,
                 int        reportType,
                 JCEntryIteratorSortKey sortKey)
        throws JCException
    {
        JClient.initialize();
        JCSearchExp   filterExp = null;

        // create a filter for the search, retrieve all attribute types and values
        JCReadFilter reportFilter = new JCReadFilter(false, null, attrTypes);

        // A null or empty name array does not fail. It falls back to matching every entry with a
        // "*" pattern on the Object Class attribute.
        if ( (entryNames == null) || (entryNames.length == 0)) {

            // no names, use object class filter
            filterExp = new JCSearchExp(new JCClassnameValue("Object Class",
                                        17, 0L, new JCTimestamp(), "*"));

        } else {
            // create a search expression for each entry name, combined by OR
            JCSearchExp orExp[]  = new JCSearchExp[entryNames.length];
            JCSearchSubExp orSub = null;
            // Each name is used both as the attribute name and as the value of its term. Duplicate
            // names give duplicate terms.
            for (int i = 0; i < entryNames.length; i++) {
                orExp[i] = new JCSearchExp(new JCCIstringValue(entryNames[i],
                                        15, 0L, new JCTimestamp(), entryNames[i]));
            }
            // All terms go into one sub-expression that is wrapped once, so n names give a single
            // expression with n alternatives.
            orSub = new JCSearchSubExp( orExp );
            filterExp = new JCSearchExp(1, orSub);
        }

        // create the search,
        this.searchFilter = new JCSearchFilter(reportType,  // report type
                                      false,
                                      2L,
                                      -1,                   // no specified maximum
                                      1048575L,             // maximum milliseconds
                                      //set flags to return offset and count in the result
                                      1L,
                                      reportFilter,         // report filter
                                      filterExp);           // filter expression


        // The filter is built fresh above, so no caller object is modified. The context is still
        // duplicated and owned by this iterator.
        this.context           = context.duplicate();
        this.sortKey           = sortKey;

        this.nativeHandle = initVlistIterator(this.context, this.searchFilter, this.sortKey);

        return;
    }

    /**
     * Releases the native iterator and the context.
     */
    protected void finalize() throws Throwable
    {
        // cleanup() runs in finally so it stays paired with the constructor's initialize() even
        // when close() throws.
        try {
            super.finalize();
            close();
        } finally {
            JClient.cleanup();
        }
    }

    /**
     * @param in_flag The flags for controlling behavior to be applied.
     *   See JC_POS_ constants.
     *
     * @return This is the current position of this list iterator returned
     *	as an integer range total to provide an indication of how large
     *	the list is in relation to this position.
     * @exception novell.jclient.JCException if any error occurred
     * retreiving the position state of the iterator.
     */

    public int getPosition ( int in_flag)
        throws JCException

    {
        return getVlistPosition(nativeHandle, in_flag);
    }

    /**
     * This sets the current position of this list iterator
     * to the specified offset value. The value may be set as
     * either a percentage or absolute offset value depending
     * upon optional flag values.
     *
     * @param	in_type
     *		Type If a position offset, this controls whether
     *		the offset is relative from this entry first
     *		in the list.
     * @param	in_offset
     *		This is the offset from the beginning of the
     *		list to where positioning should be set. If
     *		the POS_OFFSET_TO_PERCENT flag is indicated then
     *		this should be a percentage (n/100) of the list.
     *
     * @exception novell.jclient.JCException if any error occurred
     * retreiving the position state of the iterator.
     */

    public void setPosition ( int in_type, int in_offset)
        throws JCException
    {
        setVlistPosition(nativeHandle, in_type, in_offset);
    }

    /**
     * This sets the current position of this list iterator
     * to the specified iterator's current position.
     *
     * @param	position	Where to set position entry.
     * @param	loc_flags	POSITION_FLAGS
     *
     * @exception novell.jclient.JCException if any error occurred
     * retreiving the position state of the iterator.
     */
    public void setPosition( JCEntryIterator position, int loc_flags )
        throws JCException
    {
        // The other iterator must be a JCEntryVList, otherwise the cast throws ClassCastException.
        // Its handle is only read, not taken over, so both iterators stay open.
        setVlistPositionFromIterator(nativeHandle, ((JCEntryVList)position).nativeHandle, loc_flags);
    }

    /**
     * This sets the current position of the list iterator
     * to an item indicated by the type down string.
     *
     * @param	in_attrType
     *		Attribute type used to search for the indicated string.
     * @param	in_typeDown
     *		String used to indicate the item within the attribute type
     *		from which the position will be synchronized.
     * @param	in_flag
     *		Indicates POS_TYPEDOWN_IF_NOT_SORTATTR flag.
     */
    public void setPosition ( String in_attrType, String in_typeDown, int in_flag)
        throws JCException
    {
        // This overload names the attribute and passes index 0. The overload below passes a null
        // name and an index instead.
        typedownVList(nativeHandle, 0, in_attrType, in_typeDown, in_flag);
    }

    /**
     * This sets the current position of the list iterator
     * to an item indicated by the type down string.
     *
     * @param	in_index
     *		Index of attribute in sort key used to search
     *		for the indicated string.
     * @param	in_typeDown
     *		String used to indicate the item within the attribute type
     *		from which the position will be synchronized.
     * @param	in_flag
     *		Indicates POS_TYPEDOWN_IF_NOT_SORTATTR flag.
     */
    public void setPosition ( int in_index, String in_typeDown, int in_flag)
        throws JCException
    {
        typedownVList(nativeHandle, in_index, null, in_typeDown, in_flag);
    }

    /**
     * iteration can be updated to use a new key at any time.
     *
     * @param	newKey
     *		An <code>IteratorSortKey</code> object to use in
     * place of the current <code>IteratorSortKey</code>
     */
    public void setSortKey ( JCEntryIteratorSortKey newKey)  throws JCException
    {
        // Only the native iterator receives the new key. The sortKey field keeps the key given at
        // construction.
        setVlistIndex(nativeHandle, newKey);
    }

    /**
     * This causes the iterator to move to a new position x steps from the
     * current position, where x is passed in as an argument to this method.
     *
     * @param in_skip Indicates how many steps that should be taken from the current node,
     * 	A negative number causes the skipping to proceed towards the front of
     * 	the list. A positive number will cause the skipping to proceed towards
     * 	the end of the list. 0 does not result in any motion.
     * @param in_flags The behavioural flags for modifying the Skip.
     * @return The actual number of steps taken.
     */
    public long skip ( long in_skip, int in_flags)  throws JCException
    {
        // The return value is the step count reported by the native layer, not in_skip.
        return skipVlist(nativeHandle, in_skip, in_flags);
    }

    /**
     * Requests to first entry object in the list.
     * <p>
     * It creates a
     * reference entry data object assigned to the first entry and
     * returns it.
     *
     * @param  flag  ITERATOR_FLAG_FORWARD flag for entry data
     *               ITERATOR_FLAG_SPAWN_EXCEPTION to spawn exceptions
     *
     * @return A reference entry or null, if the list is empty.
     *
     * @exception novell.jclient.JCException if any error occurred
     * trying to perform the first iterator.
     */

    public JCEntryData first( int flag)  throws JCException
    {
        // Any result other than exactly one entry, including an empty array, yields null rather
        // than an exception.
        JCEntryData  entryData[] = getVlistItem(nativeHandle, context,
                                            3, // first
                                            1, flag);
        if(entryData.length != 1) {
            return null;
        }

        return entryData[0];
    }

    /**
     * Requests to last entry object in the list.
     * <p>
     * It creates a
     * reference entry data object assigned to the last entry and
     * returns it.
     *
     * @param  flag  ITERATOR_FLAG_FORWARD flag for entry data
     *               ITERATOR_FLAG_SPAWN_EXCEPTION to spawn exceptions
     *
     * @return A reference entry or null, if the list is empty.
     *
     * @exception novell.jclient.JCException if any error occurred
     * trying to perform the last iterator.
     */

    public JCEntryData last( int flag)  throws JCException
    {
        JCEntryData  entryData[]  = getVlistItem(nativeHandle, context,
                                         4, // last
                                            1, flag);
        if(entryData.length != 1) {
            return null;
        }

        return entryData[0];
    }

    /**
     * Requests to next entry in the list.
     * <p>
     * It creates a
     * reference entry data object assigned to the next entry and
     * returns it.
     *
     * @param  flag  ITERATOR_FLAG_FORWARD flag for entry data
     *               ITERATOR_FLAG_SPAWN_EXCEPTION to spawn exceptions
     *
     * @return A reference entry or null, if the list is empty.
     *
     * @exception novell.jclient.JCException if any error occurred
     * trying to perform the first iterator.
     */

    public JCEntryData next( int flag)  throws JCException
    {
        // Same single-entry rule as first(): any length other than one gives null.
        JCEntryData  entryData[] = getVlistItem(nativeHandle, context,
                                            1, // next
                                            1, flag);
        if(entryData.length != 1) {
            return null;
        }

        return entryData[0];
    }

    /**
     * Requests the <code>numberOfItems</code> next entries in the list
     * following the current position.
     *
     * @param  flag  ITERATOR_FLAG_FORWARD flag for entry data
     *               ITERATOR_FLAG_SPAWN_EXCEPTION to spawn exceptions
     *
     * @param numberOfItems	    The number of next items to get.
     *
     * @return the retrieved entries.
     *
     * @exception novell.jclient.JCException if any error occurred
     * trying to perform the read.
     */

    public JCEntryData[] next ( int numberOfItems, int flag) throws JCException
    {
        // Negative counts are clamped to zero, so next(-5, flag) asks the native layer for zero
        // entries rather than reversing direction.
        if ( numberOfItems < 0 ) numberOfItems = 0;

        return getVlistItem(nativeHandle, context,
                                        1, // next
                                        numberOfItems, flag);
    }

    /**
     * Requests to the previous entry in the list following the
     * current position.
     *
     * @param  flag  ITERATOR_FLAG_FORWARD flag for entry data
     *               ITERATOR_FLAG_SPAWN_EXCEPTION to spawn exceptions
     *
     * @return A reference entry data object assigned to the retrieved
     * entry or null, if the list is empty.
     *
     * @exception novell.jclient.JCException if any error occurred
     * trying to perform the read.
     */

    public JCEntryData previous( int flag)  throws JCException
    {
        JCEntryData  entryData[] = getVlistItem(nativeHandle, context,
                                            2, // previous
                                            1, flag);
        if(entryData.length != 1) {
            return null;
        }

        return entryData[0];
    }

    /**
     * Requests the <code>numberOfItems</code> previous entries in the list
     * preceeding the current position.
     *
     * @param  flag  ITERATOR_FLAG_FORWARD flag for entry data
     *               ITERATOR_FLAG_SPAWN_EXCEPTION to spawn exceptions
     *
     * @param numberOfItems	    The number of previous items to get.
     *
     * @return the retrieved entries.
     *
     * @exception novell.jclient.JCException if any error occurred
     * trying to perform the read.
     */

    public JCEntryData[] previous ( int numberOfItems, int flag) throws JCException
    {
        // Negative counts are clamped to zero here too, so the request never turns into forward
        // movement.
        if ( numberOfItems < 0 ) numberOfItems = 0;

        return getVlistItem(nativeHandle, context,
                                            2, // previous
                                            numberOfItems, flag);
    }

    /**
     * Return a reference entry data object assigned to the entry
     * at the latest position in the list, created from the server retrieved
     * entry.
     *
     * @return A reference entry or null, if there is no current position yet
     *
     * @exception novell.jclient.JCException if any error occurred trying to get the current object.
     * @see novell.jclient.JCEntryData
     * @see novell.jclient.JCReadFilter
     * @see novell.jclient.JCValue
     */

    public JCEntryData current( ) throws JCException
    {
        // This reads without moving and always passes flag 0, so caller flags such as exception
        // spawning do not apply.
        JCEntryData  entryData[] = getVlistItem(nativeHandle, context,
                                         0, // current
                                            1, 0);

        if(entryData.length != 1) {
            return null;
        }

        return entryData[0];
    }

    /**
     * This determines the number of items in the list and returns
     * that count to the caller.
     *
     * @param	in_flags
     *		The flags for controlling behavior to be applied.
     *		See JC_COUNT_ constants.
     *
     * @return the number of iteration items found in this list.
     *
     * @exception novell.jclient.JCException if any error occurred
     * retreiving the count of the iterator.
     */

    public long count ( int in_flags) throws JCException
    {
        // Equivalent to count(0L, in_flags): counting starts at the beginning of the list.
        return getVlistCount(nativeHandle, 0, in_flags);
    }

    /**
     * This determines the number of items in the list and returns
     * that count to the caller, starting from the given offset in the
     * list up to the last item.
     *
     * @param	in_offset
     *		offset from the beginning of the list to where counting
     *		should start.
     * @param	in_flags
     *		The flags for controlling behavior to be applied.
     *		See JC_COUNT_ constants.
     *
     * @return the number of iteration items found in this list.
     *
     * @exception novell.jclient.JCException if any error occurred
     * retreiving the count of the iterator.
     */

    public long count ( long in_offset, int in_flags) throws JCException
    {
        return getVlistCount(nativeHandle, in_offset, in_flags);
    }

    /**
     * close ends iteration over the list and frees all reference
     * and handle memory allocated for the processing of the list.
     */
    public synchronized void close()
    {
        // close() is idempotent. The handle and context are cleared after release, so a call from
        // finalize() after an explicit close() frees nothing twice.
        if (nativeHandle != 0L) {
            termVlistIterator(nativeHandle);
            nativeHandle = 0L;
        }

        if (context != null) {
            context.free();
            context = null;
        }

        this.searchFilter           = null;
        this.sortKey                = null;

        return;
    }

    /**
     * @return true if the list iterator is positionable, false if it
     *   is not or has already been closed.
     */

    public boolean isPositionable()
    {
        // After close() the handle is zero, and false is returned without calling the native
        // layer.
        if(nativeHandle == 0) {
            return false;
        }
        return isVlistIteratorPositionable( nativeHandle);
    }

    /**
     * Tells whether the list is scalable, that is whether the server
     * version reported by the context is at least 800.
     *
     * @return true if the list is scalable
     */

    public boolean isScalable()
    {
        // Only a JCException from the version query is absorbed and reported as not scalable. A
        // version of exactly 800 counts as scalable.
        try {
            JCLong    sVersion = new JCLong();
            context.getCompatInfo(sVersion);
            if (sVersion.longValue() >= 800L)
                return true;
        } catch (JCException e) {
        }

        return false;
    }

    ////////////////////////////////////////////////////////////////////////////
    // native method declarations
    ////////////////////////////////////////////////////////////////////////////

    private native long initVlistIterator(JCContext context,
                                          JCSearchFilter searchFilter,
                                          JCEntryIteratorSortKey sortKey);

    /**
     * Must run at most once per handle. close() guarantees this by zeroing the handle afterwards.
     */
    private native void termVlistIterator(long nativeHandle);

    private native boolean isVlistIteratorPositionable(long nativeHandle);

    private native int getVlistPosition(long nativeHandle, int in_flag)  throws JCException;

    private native void setVlistPosition(long nativeHandle, int in_type, int in_offset)  throws JCException;

    private native void setVlistPositionFromIterator(long nativeHandle, long iteratorHandle, int in_flag)  throws JCException;

    private native void setVlistIndex(long nativeHandle, JCEntryIteratorSortKey newKey) throws JCException;

    private native long getVlistCount(long nativeHandle, long in_offset, int in_flags)  throws JCException;

    private native long skipVlist(long nativeHandle, long in_skip, int in_flags)  throws JCException;

    private native boolean isVlistIteratorAtEof(long nativeHandle);

    private native boolean isVlistIteratorAtFirst(long nativeHandle);

    private native long copyVlistIterator(long nativeHandle, JCSearchFilter searchFilter);

    private native void typedownVList(long nativeHandle, int in_index, String in_attrType, String in_typeDown, int in_flag)  throws JCException;

    /**
     * Direction values used by the callers: 0 current, 1 next, 2 previous, 3 first, 4 last.
     */
    private native JCEntryData[] getVlistItem(long nativeHandle, JCContext context,
                                   int direction, long numberOfItems, int flag) throws JCException;

}
