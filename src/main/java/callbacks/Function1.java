/*
 * Callback taking one Object and returning an Object from apply.
 */
package callbacks;

import lambdas.Function;

public interface Function1 extends Function {
    Object apply(Object argument);
}
