/* Stand-in for Kotlin's Function1 under a renamed name: it is the real kotlin.jvm.functions.Function1. */
package functions;

import kotlin.jvm.functions.Function1;

public interface LambdaFunction extends Function1<Object, Object> {
}
