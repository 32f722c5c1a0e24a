package com.qianfanyun.base.entity.event;

import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

/** Posted when the server pushes a changed home module. */
public class UpdateModuleEvent {
    private final ModuleItemEntity moduleItemEntity;

    public UpdateModuleEvent(ModuleItemEntity moduleItemEntity) {
        this.moduleItemEntity = moduleItemEntity;
    }

    public ModuleItemEntity getModuleItemEntity() {
        return moduleItemEntity;
    }
}
