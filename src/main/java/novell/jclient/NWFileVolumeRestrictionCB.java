package novell.jclient;

/**
* NWFileVolumeRestrictionCB is an interface implemented by user callback classes
* to support the <B>volumeRestrictionCallback()</B> method.
* <P>
* <B>volumeRestrictionCallback()</B> is called by <B>findFirstVolumeRestriction()</B>
* and <B>findNextVolumeRestriction()</B> to return the volume restrictions one at a
* time for each user restricted on the volume.
* <P>
* To receive these callbacks, the developer must create classes that
* implement the interface, instantiate the class, and then pass the
* class as an argument to findFirstVolumeRestriction().
* findnextVolumeRestriction() uses the same method.
*
* <P>JCFileAgent.findFirstVolumeRestriction()
*
* <P>JCFileAgent.findNextVolumeRestriction()
*/
public interface NWFileVolumeRestrictionCB
{
   /**
    * When the user class is passed as an argument to <B>findFirstVolumeRestriction()</B>
    * it will provide an instance of this interface to receive callbacks.
    * for each user who has a restriction on a particular volume, this method
    * will be called with the context provided to <B>findFirstVolumeRestriction()</B> or
    * <B>findNextVolumeRestriction()</B>, and the name of the user restricted, the type of
    * restriction, and the amount of the restriction.
    * return 0 for success, or a NetWare error code. Any error returned to the
    * currently executing <B>findFirstVolumeRestriction()</B> or <B>findNextVolumeRestriction()</B> method
    * is returned to the user.
    * @param context the context argument passed to the current method.
    * @param objectName the name of the user who enforces this restriction.
    * @param restrictionType the type of restriction enforced on the volume.
    * @param restrictionValue the value of the restriction, measured in sectors
    */
    public int volumeRestrictionCallback(JCContext context,
                                         String objectName,
                                         int restrictionType,
                                         int restrictionValue);
}
