/*
 * Component.Factory that hands back the one component it was built with, whatever Call it
 * receives.
 */
package threads;

import core.Call;
import core.Component;

public final class ComponentFactory implements Component.Factory {
    public final Component component;

    @Override
    public final Component getComponent(Call param) {
        return component;
    }

    public ComponentFactory(Component component) {
        this.component = component;
    }
}
