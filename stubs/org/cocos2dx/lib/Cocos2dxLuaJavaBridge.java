/*
 * Stand-in for the cocos2d-x engine's Lua bridge: no Lua engine runs here. It keeps what each Lua
 * function id was handed until the id is released, and then what the released function had.
 */
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Cocos2dxLuaJavaBridge {
	private static final Map<Integer, List<String>> handed = new HashMap<Integer, List<String>>();
	private static final Map<Integer, List<String>> released = new HashMap<Integer, List<String>>();

	/**
	 * Records the value and returns 0; cocos2d-x runs the Lua function.
	 */
	public static synchronized int callLuaFunctionWithString(int luaFunctionId, String value) {
		List<String> values = handed.get(luaFunctionId);
		if (values == null) {
			values = new ArrayList<String>();
			handed.put(luaFunctionId, values);
		}
		values.add(value);
		return 0;
	}

	public static synchronized int releaseLuaFunction(int luaFunctionId) {
		List<String> values = handed.remove(luaFunctionId);
		released.put(luaFunctionId, values);
		return values == null ? -1 : 0;
	}

	public static synchronized List<String> getHanded(int luaFunctionId) {
		return handed.get(luaFunctionId);
	}

	public static synchronized List<String> getReleased(int luaFunctionId) {
		return released.get(luaFunctionId);
	}
}
