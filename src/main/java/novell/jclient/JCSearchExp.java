package novell.jclient;

/**
 * The class <code>JCSearchExp</code> is one node of a search
 * expression: a leaf holding a value, whose flags carry its
 * filter token, or a filter token (1 OR, 2 AND, 3 NOT) over
 * a sub expression.
 */
public class JCSearchExp
{
    /**
     *  The filter token of a node, 0 for a leaf.
     */
    public int token;

    /**
     *  The value of a leaf.
     */
    public JCValue value;

    /**
     *  The sub expression of a node.
     */
    public JCSearchSubExp subExp;

    /**
     * Allocate a leaf.
     *
     * @param value  The value, its flags carry the filter token.
     */
    public JCSearchExp( JCValue value )
    {
        // A leaf leaves token at 0 and subExp null; its filter token comes from the value's flags
        // instead.
        this.value                  = value;
    }

    /**
     * Allocate a node.
     *
     * @param token  The filter token joining the sub expression.
     * @param subExp  The sub expression.
     */
    public JCSearchExp( int token, JCSearchSubExp subExp )
    {
        // A node leaves value null; token says how the expressions of subExp are joined.
        this.token                  = token;
        this.subExp                 = subExp;
    }
}
