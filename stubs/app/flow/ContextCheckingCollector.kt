/* Stand-in for kotlinx's SafeCollector: the context the flow is collected in. */
package app.flow

import kotlin.coroutines.CoroutineContext

class ContextCheckingCollector(@JvmField val collectContext: CoroutineContext)
