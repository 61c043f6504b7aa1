package novell.jclient;

/**
 * The class <code>JCResolveNameConstraint</code> specifies
 * how a name is resolved, see the <code>JCContext.RESOLVE_</code> constants.
 */
public class JCResolveNameConstraint
{
    /**
     *  The resolve flags.
     */
    public int flags;

    /**
     *  The time limit of the resolution.
     */
    public int timeLimit;

    /**
     *  The base class an entry to create must be of.
     */
    public String baseClass;

    /**
     *  The name of the tree.
     */
    public String tree;

    /**
     * Allocate a resolve constraint.
     *
     * @param flags  The resolve flags.
     * @param timeLimit  The time limit of the resolution.
     * @param baseClass  The base class an entry to create must be of.
     * @param tree  The name of the tree.
     */
    public JCResolveNameConstraint( int flags, int timeLimit, String baseClass, String tree )
    {
        // Nothing is checked here: the tests pass 0, 0, null and null and the resolve still
        // succeeds.
        this.flags                  = flags;
        this.timeLimit              = timeLimit;
        this.baseClass              = baseClass;
        this.tree                   = tree;
    }
}
