// Replacement for AgentWeb 4.x's JsInterfaceHolder (not served): Java objects handed to the page's scripts.
package com.just.agentweb;

public interface JsInterfaceHolder {
    JsInterfaceHolder addJavaObject(String name, Object object);
}
