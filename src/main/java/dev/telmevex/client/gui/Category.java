/*
 * Lists GUI categories with display labels and maps each module category to its same-named GUI
 * constant.
 */
package dev.telmevex.client.gui;

public enum Category {
    COMBAT("Combat"), MISC("Misc"), RENDER("Render"), VISUAL("Visual"), DONUT("Donut"), CLIENT("Client");
    private final String label;
    Category(String label){this.label=label;}
    public String label(){return label;}
    /**
     * Six cases, one per constant, with no default.
     */
    public static Category fromModule(com.telmevex.module.Category category){return switch(category){case COMBAT->COMBAT;case MISC->MISC;case RENDER->RENDER;case VISUAL->VISUAL;case DONUT->DONUT;case CLIENT->CLIENT;};}
}
