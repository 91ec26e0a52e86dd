/* Stand-in for the renamed kotlinx.coroutines.internal.ScopeCoroutine (package scopes), the job of coroutineScope-like builders.
   kotlinx keeps that class internal; among kotlinx's jobs only it and its subclasses are CoroutineStackFrames, so that
   public interface stands for it in type checks. */
package scopes

typealias ScopeCoroutine = kotlin.coroutines.jvm.internal.CoroutineStackFrame
