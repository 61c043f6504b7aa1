package novell.jclient;

/**
 * The class <code>JCESpec</code> specifies an entry of a tree.
 */
public abstract class JCESpec
{
}
