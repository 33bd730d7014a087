/*
 * Routes scheduler creation and lookup through optional hook functions. With no hook set,
 * createScheduler calls the callable and onScheduler returns its argument; with a hook set, the
 * hook receives the input instead. Null inputs and null created schedulers raise
 * NullPointerException.
 */
package scheduler;

import reactive.Scheduler;

import exceptions.ExceptionUtils;

import functions.HookFunction;

import java.util.concurrent.Callable;

public final class SchedulerHooks {

  static <T, R> R applyHook(HookFunction<T, R> f, T value) {
    try {
      return f.apply(value);
    } catch (Throwable ex) {
      // Any Throwable, checked or not, is rethrown through ExceptionUtils.propagate, so this
      // method needs no throws clause.
      throw ExceptionUtils.propagate(ex);
    }
  }

  static Scheduler applyCallableHook(HookFunction<Callable<Scheduler>, Scheduler> f, Callable<Scheduler> c) {
    Scheduler d = applyHook(f, c);
    if (d == null) {
      throw new NullPointerException("Scheduler Callable returned null");
    }
    return d;
  }

  static Scheduler callCallable(Callable<Scheduler> c) {
    try {
      Scheduler d = c.call();
      if (d == null) {
        throw new NullPointerException("Scheduler Callable returned null");
      }
      return d;
    } catch (Throwable ex) {
      // This also catches the null-result NullPointerException thrown above and passes it through
      // propagate.
      throw ExceptionUtils.propagate(ex);
    }
  }


  private static volatile HookFunction<Callable<Scheduler>, Scheduler> callableHook;


  private static volatile HookFunction<Scheduler, Scheduler> schedulerHook;

  public static Scheduler createScheduler(final Callable<Scheduler> callable){

    if (callable == null) {
      throw new NullPointerException("scheduler == null");
    }
    // Reading the volatile field once into a local keeps the null check and the call on the same
    // hook if another thread replaces it.
    HookFunction<Callable<Scheduler>, Scheduler> f = callableHook;

    if (f == null) {
      return callCallable(callable);
    }
    return applyCallableHook(f, callable);
  }

  public static Scheduler onScheduler(final Scheduler scheduler){
    if (scheduler == null) {
      throw new NullPointerException("scheduler == null");
    }
    HookFunction<Scheduler, Scheduler> f = schedulerHook;
    if (f == null) {
      return scheduler;
    }
    return applyHook(f, scheduler);
  }

}
