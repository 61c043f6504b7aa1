package novell.jclient;

/**
 * The class <code>JCStringESpec</code> specifies an entry
 * of a tree by its name.
 */
public class JCStringESpec extends JCESpec
{
    /**
     *  The name of the tree.
     */
    public String tree;

    /**
     *  The name of the entry.
     */
    public String name;

    /**
     * Allocate an entry specification.
     *
     * @param tree  The name of the tree.
     * @param name  The name of the entry.
     */
    public JCStringESpec( String tree, String name )
    {
        // The name may be relative, such as jdoe.Sales, and is read against the base name set on
        // the context.
        this.tree                   = tree;
        this.name                   = name;
    }
}
