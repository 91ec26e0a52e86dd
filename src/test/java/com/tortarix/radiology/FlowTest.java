/*
 * Exercises the app.flow types, DelegateHost.collect and RequestContinuation from Java by calling
 * their suspend entry points directly and passing continuations by hand. Emitted values all end up
 * in the shared got list through collector. The run helper wraps a body in runBlocking so that any
 * suspension finishes before the assertions run. The top helper builds a root continuation that
 * gives coroutineScope or RequestContinuation a context and records the outcome it is resumed
 * with.
 */
package com.tortarix.radiology;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.flow.ChannelCollector;
import app.flow.EmitReference;
import app.flow.EmitReferenceHolder;
import app.flow.KeyedFunction;
import app.flow.SizeCounter;
import app.request.RequestContinuation;

import engine.HeaderWriter;

import flows.ChannelFlow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.SafeCollector;

import org.junit.Test;

import request.RequestBuilder;

import ui.DelegateHost;

import values.ValuesBuilder;

/** app.flow, DelegateHost.collect and RequestContinuation with real kotlinx coroutines. */
@SuppressWarnings({"unchecked", "rawtypes"})
public class FlowTest {
    // Filled only by collector. JUnit builds a new instance for each test method, so every test
    // starts with an empty list.
    private final List<Object> got = new ArrayList<>();
    private final FlowCollector<Object> collector = (value, c) -> {
        got.add(value);
        return Unit.INSTANCE;
    };

    /** Runs body (a tail call of a suspend function) in runBlocking. */
    private static void run(Function2<CoroutineScope, Continuation, Object> body) throws InterruptedException {
        // runBlocking blocks the test thread until body and all of its children complete. The raw
        // Function2 cast satisfies runBlocking's generic signature.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) body);
    }

    // result[0] receives whatever resumeWith is handed. The context is what callees read their
    // parent job from.
    private static Continuation<Object> top(CoroutineContext context, Object[] result) {
        return new Continuation<Object>() {
            public CoroutineContext getContext() { return context; }
            public void resumeWith(Object outcome) { result[0] = outcome; }
        };
    }

    /** ChannelCollector starts ProducerBody on a channel (capacity -3 becomes buffered) and emits what it sends. */
    @Test
    public void channelCollectorEmitsWhatTheProducerSends() throws InterruptedException {
        // Each send can suspend once the buffer fills. The collecting side drains the buffer, so
        // the three values arrive in the order they were sent.
        ChannelFlow flow = new ChannelFlow((scope, c) -> {
            for (String s : asList("a", "b", "c")) scope.send(s, c);
            return Unit.INSTANCE;
        }, new CoroutineName("producer"), -3, BufferOverflow.SUSPEND);
        // The lambda returns invoke's result directly, so a suspension passes through to
        // runBlocking, which then waits for the producer.
        run((scope, c) -> new ChannelCollector(collector, flow).invoke(scope, c));
        assertEquals(asList("a", "b", "c"), got);
    }

    /** DelegateHost.collect runs its block with a SafeCollector that hands EmitReference's values on. */
    @Test
    public void delegateHostCollectsThroughEmitReference() throws InterruptedException {
        // Calls both emit entry points, the holder's static field and the singleton. Each one must
        // forward its value to the SafeCollector and from there to collector. Returning the last
        // call's result lets a suspension pass through.
        Function2<FlowCollector<Object>, Continuation, Object> block = (safe, c) -> {
            EmitReferenceHolder.EMIT_REFERENCE.invoke(safe, "x", c);
            return EmitReference.INSTANCE.invoke(safe, "y", c);
        };
        run((scope, c) -> new DelegateHost((Object) block).collect(collector, c));
        assertEquals(asList("x", "y"), got);
    }

    /** KeyedFunction kind 0 folded over a context matches SizeCounter's count; foreign jobs fail. */
    @Test
    public void contextCheckCountsAndRejectsForeignJobs() {
        // A root job with no parent, so the collect context holds exactly one Job.
        Job job = new JobImpl(null);
        CoroutineName name = new CoroutineName("collect");
        // Three elements: job, name and dispatcher. That is why both folds from 0 give 3.
        CoroutineContext collect = job.plus(name).plus(Dispatchers.getIO());
        KeyedFunction check = new KeyedFunction(new SafeCollector(collector, collect), 0);
        assertEquals(3, (int) collect.fold(0, SizeCounter.INSTANCE));
        assertEquals(3, collect.fold(0, check));
        // An element whose key is present in the collect context but whose value differs yields
        // Integer.MIN_VALUE instead of a count. Here 2 with the name "other" gives MIN_VALUE.
        assertEquals(Integer.MIN_VALUE, check.invoke(2, new CoroutineName("other")));

        // A coroutineScope's job under the collector's job is let through.
        Object[] result = new Object[1];
        // The scope's job is created as a child of job because top passes job as the context. It
        // passes the check, so the count goes from 2 to 3. The body never suspends, so
        // coroutineScope returns the count directly.
        Object count = CoroutineScopeKt.coroutineScope(
                (scope, c) -> check.invoke(2, scope.getCoroutineContext().get(Job.Key)), top(job, result));
        assertEquals(3, count);

        // Any other job is another coroutine.
        try {
            // This is a direct child of the collect job, yet it still fails, so being a child
            // alone does not pass the check.
            check.invoke(2, new JobImpl(job));
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Flow invariant is violated"));
        }

        // Without a job in the collect context, a parentless scope counts nothing.
        KeyedFunction noJob = new KeyedFunction(new SafeCollector(collector, name), 0);
        // The collect context holds only the name, and a parentless scope job adds nothing: 2
        // stays 2.
        assertEquals(2, CoroutineScopeKt.coroutineScope(
                (scope, c) -> noJob.invoke(2, scope.getCoroutineContext().get(Job.Key)),
                top(EmptyCoroutineContext.INSTANCE, result)));
    }

    /** Kinds 1-3 hand headers to a header writer, a request builder, a values builder. */
    @Test
    public void keyedFunctionPassesHeaders() {
        List<String> written = new ArrayList<>();
        KeyedFunction writer = new KeyedFunction((HeaderWriter) (n, v) -> written.add(n + "=" + v), 1);
        // Kind 1 drops Content-Length and Content-Type. Date is written once per value, while
        // Accept gets its values joined with a comma: ("a, 1", "b") becomes "a, 1,b".
        for (String name : asList("Content-Length", "Content-Type", "Date", "Accept")) writer.invoke(name, asList("a, 1", "b"));
        assertEquals(asList("Date=a, 1", "Date=b", "Accept=a, 1,b"), written);

        RequestBuilder request = new RequestBuilder();
        ValuesBuilder values = new ValuesBuilder();
        // Kind 2 stores the list under the request builder's headers, and kind 3 stores it in the
        // values builder, each keyed by the given name.
        new KeyedFunction(request, 2).invoke("X", asList("1", "2"));
        new KeyedFunction(values, 3).invoke("Y", asList("3"));
        assertEquals(Map.of("X", asList("1", "2")), request.getHeaders().getValues());
        assertEquals(Map.of("Y", asList("3")), values.getValues());
    }

    /** Resumed, it keeps the result, marks its label and hands RequestAdapter's answer on. */
    @Test
    public void requestContinuationResumesIntoAdapter() {
        Object[] completed = new Object[1];
        RequestContinuation continuation = new RequestContinuation(top(EmptyCoroutineContext.INSTANCE, completed));
        // Resuming records the outcome, sets the label negative and resumes the completion
        // continuation, whose slot is read at the end.
        continuation.resumeWith("reply");
        assertEquals("reply", continuation.getResult());
        assertTrue(continuation.getLabel() < 0);
        assertEquals("reply", completed[0]);
    }
}
