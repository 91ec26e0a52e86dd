/* Stand-in for the renamed kotlin.coroutines.Continuation (obfuscated dd.c_2). */
package dd

typealias c_2 = kotlin.coroutines.Continuation<Any?>
