/*
 * Base for modules that call the inherited toggle() when their activation key is pressed;
 * subclasses can override that reaction.
 */
package com.telmevex.module;

public abstract class ActivatableModule extends Module {
    public ActivatableModule(String name, Category category) {
        super(name, category);
    }

    public void onActivationKeyPressed() {
        toggle();
    }
}
