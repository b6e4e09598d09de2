/*
 * Three-argument callback whose transform maps three Objects to one result.
 */
package callbacks;

import lambdas.Function;

public interface TernaryFunction extends Function {
    Object transform(Object first, Object second, Object third);
}
