// Stand-in for Minecraft's BlockState.
package net.minecraft;

public record class_2680(class_2248 method_26204, class_2745 chestType) {
    @SuppressWarnings("unchecked")
    public <T> T method_11654(class_2769<T> property) {
        // Returns the chest type for every property.
        return (T) chestType;
    }

    public boolean method_31709() {
        return method_26204.entity != null;
    }
}
