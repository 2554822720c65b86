/*
 * Mutable holder of a routine's name and dias, filled by RoutineWeb from JSON and by RoutineSQLite
 * from its table.
 */
package com.br.belreren.data.routine;

public class Routine {
    private String name;
    private Long dias;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getDias() {
        return dias;
    }

    public void setDias(Long dias) {
        this.dias = dias;
    }
}
