/*
 * Lookup contract: a ServiceValue for a ServiceKey and a ViewSource for a ResourceKey, each
 * narrowed by a Class.
 */
package app.registry;

import app.resource.ResourceKey;

import app.source.ViewSource;

import app.service.ServiceKey;
import app.service.ServiceValue;

public interface TypeResolver {
    public ServiceValue findConverter(ServiceKey k, Class t);
    public ViewSource findDecoder(ResourceKey k, Class t);
}
