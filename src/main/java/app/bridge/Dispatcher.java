/*
 * Declares a dispatch contract: dispatch hands an action, params, promise, delay policy and
 * arguments onward with no result, while resolve returns a value.
 */
package app.bridge;

import dispatch.Arguments;
import dispatch.Promise;

import action.Action;
import action.ActionQueue;

import policy.DelayPolicy;

public interface Dispatcher {

    void dispatch(Action action, Object params, Promise promise, DelayPolicy policy, Arguments arguments);

    Object resolve(Object target, ActionQueue actionQueue, Arguments payload, Promise promise, DelayPolicy defaultDelayTime);
}
