package com.ralrobex.spaceplus.junk.view;

import java.util.ArrayList;
import java.util.List;

/**
 * Pool of reusable items. After closed is set, acquire returns null and release drops the item.
 */
public abstract class ObjectPool<Item> {
	List<Item> pool;
	boolean closed = false;

	public ObjectPool(int capacity) {
		pool = new ArrayList<>(capacity);
	}

	public synchronized Item acquire() {
		if (closed) {
			return null;
		}

		if (!pool.isEmpty()) {
			return pool.remove(0);
		}

		// A newly created item joins the pool only when it is released.
		Item item = create();
		return item;
	}

	public synchronized void release(Item item) {
		if (closed) {
			return;
		}

		pool.add(item);
	}

	public abstract Item create();
}
