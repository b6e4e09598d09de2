/*
 * Empty interface extending Function, declaring no methods of its own.
 */
package callbacks;

import lambdas.Function;

public interface ParamMarkerD extends Function {
}
