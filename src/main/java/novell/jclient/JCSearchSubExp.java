package novell.jclient;

/**
 * The class <code>JCSearchSubExp</code> holds the expressions
 * that a filter token of a <code>JCSearchExp</code> joins.
 */
public class JCSearchSubExp
{
    /**
     *  The joined expressions.
     */
    public JCSearchExp expressions[];

    /**
     * Allocate a sub expression.
     *
     * @param expressions  The joined expressions.
     */
    public JCSearchSubExp( JCSearchExp expressions[] )
    {
        // The array is kept by reference; the token of the owning JCSearchExp joins its elements.
        this.expressions            = expressions;
    }
}
