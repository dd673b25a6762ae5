/*
 * Runs the "save as" dialog, which collects a file name, a file format and a save location, then
 * hands them back to the form that opened it. afterCreateNewData builds the format and location
 * choices from custom parameters passed by that form. It also prefills defaults from those
 * parameters. Whether PDF may be offered is decided once, from whether any purchase or sales
 * contract with bill status C exists, and is then cached in the parameter settings. On OK the
 * three fields are checked in order, and all model values are returned to the parent as a map.
 */
package kd.mpscmm.mscon.formplugin.document;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.form.FormShowParameter;
import kd.bos.form.control.Button;
import kd.bos.form.field.ComboEdit;
import kd.bos.form.field.ComboItem;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.metadata.form.control.AttachmentPanelAp;
import kd.bos.orm.query.QFilter;
import kd.mpscmm.msbd.business.helper.BizGenerateParamHelper;
import kd.mpscmm.mscon.business.document.consts.PositionType;
import kd.mpscmm.mscon.common.utils.MetaDataHelper;
import kd.mpscmm.mscon.common.utils.ParamSettingsInfoHelper;

/**
 * Description 另存为插件
 */
public class DocumentSavePlugin extends AbstractFormPlugin {

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        // Both buttons share the single click handler below, which tells them apart by key.
        Button btnok = this.getControl("btnok");
        Button btncancel = this.getControl("btncancel");
        btnok.addClickListener(this);
        btncancel.addClickListener(this);
    }

    @Override
    public void afterCreateNewData(EventObject e) {
        FormShowParameter showParameter = this.getView().getFormShowParameter();

        //文件名
        String fileName = (String) showParameter.getCustomParam("fileName");
        if (StringUtils.isNotEmpty(fileName)) {
            // Only the last extension is stripped, so "contract.v2.docx" becomes "contract.v2" and
            // a name without a dot is kept as is.
            this.getModel().setValue("filename", fileName.lastIndexOf('.') != -1 ? fileName.substring(0, fileName.lastIndexOf('.')) : fileName);
        }

        //文件类型
        ComboEdit typeAp = this.getControl("type");
        List<ComboItem> typeList = new ArrayList<>();
        List<String> docTypeList = (List<String>)showParameter.getCustomParam("docTypeList");

        // The list is copied into a new ArrayList because Arrays.asList returns a fixed-size list,
        // and add("pdf") below would fail on it.
        List<String> docTypes = new ArrayList<>(Arrays.asList("doc", "docx", "wps"));
        Map<String, Object> otherParams = ParamSettingsInfoHelper.getParams();
        Boolean supportPdf = (Boolean) otherParams.get("supportpdf");
        // The flag is computed only when no cached value exists; after setParams stores it, later
        // dialogs skip both contract queries.
        if (supportPdf == null) {
            if (BizGenerateParamHelper.exists("conm_purcontract", new QFilter("billstatus", "=", "C"), null) ||  BizGenerateParamHelper.exists("conm_salcontract", new QFilter("billstatus", "=", "C"), null)) {
                supportPdf = true;
            } else {
                supportPdf = false;
            }
            ParamSettingsInfoHelper.setParams("supportpdf", supportPdf);
        }

        if (supportPdf) {
            docTypes.add("pdf");
        }
        // A format is offered only if it is both requested by the caller and allowed here, and it
        // keeps the caller's order; for example, a request for ["docx","pdf","txt"] yields only
        // docx when PDF is not supported.
        for (String docType : docTypeList) {
            if (docTypes.contains(docType)) {
                typeList.add(new ComboItem(new LocaleString(docType), docType));
            }
        }
        typeAp.setComboItems(typeList);
        String fileType = (String) showParameter.getCustomParam("fileType");
        // The default format is checked against the allowed types rather than the offered items,
        // so it can be preset even if the caller did not list it.
        if (docTypes.contains(fileType)) {
            this.getModel().setValue("type",fileType);
        }

        //保存位置
        ComboEdit positionAP = this.getControl("position");
        List<ComboItem> list = new ArrayList<>();
        List<String> positionList = (List<String>) showParameter.getCustomParam("positionList");
        String entityId = (String) showParameter.getCustomParam("entityId");
        Map<String, IDataEntityProperty> attachmentProps = MetaDataHelper.getAttachmentProps(entityId);
        Map<String, AttachmentPanelAp> attachmentPanels = MetaDataHelper.getAttachmentPanels(entityId);
        if (positionList != null && !positionList.isEmpty()) {
            // A position may add several items with the same value if it matches an attachment
            // field, an attachment panel and the local-download type at once.
            for (String position : positionList) {
                IDataEntityProperty property = attachmentProps.get(position);
                if(property != null) {
                    list.add(new ComboItem(property.getDisplayName(), position));
                }
                AttachmentPanelAp attachmentPanelAp = attachmentPanels.get(position);
                if(attachmentPanelAp != null) {
                    list.add(new ComboItem(attachmentPanelAp.getName(), position));
                }

                if(PositionType.LOCAL.getValue().equals(position)) {
                    LocaleString localDownload = new LocaleString();
                    localDownload.setLocaleValue(ResManager.loadKDString("本地下载", "DocumentSavePlugin_3", "mpscmm-mscon", new Object[]{}));
                    list.add(new ComboItem(localDownload, position));
                }
            }
        }
        positionAP.setComboItems(list);
        String position = (String) showParameter.getCustomParam("position");
        // The default position is applied only when the caller also listed it among the allowed
        // positions.
        if (StringUtils.isNotEmpty(position) && positionList != null && positionList.contains(position)) {
            this.getModel().setValue("position",position);
        }
    }

    @Override
    public void click(EventObject evt) {
        Button btn = (Button)evt.getSource();
        // Filename, type and position are validated in that order; the first blank one shows a tip
        // and keeps the dialog open.
        if(btn.getKey().equalsIgnoreCase("btnok")) {
            String filename = (String)this.getModel().getValue("filename");
            if (StringUtils.isBlank(filename)) {
                this.getView().showTipNotification(ResManager.loadKDString("文件名称不能为空。", "DocumentSavePlugin_0", "mpscmm-mscon", new Object[]{}));
                return;
            }

            String type = (String)this.getModel().getValue("type");
            if (StringUtils.isBlank(type)) {
                this.getView().showTipNotification(ResManager.loadKDString("文件格式不能为空。", "DocumentSavePlugin_1", "mpscmm-mscon", new Object[]{}));
                return;
            }

            String position = (String)this.getModel().getValue("position");
            if (StringUtils.isBlank(position)) {
                this.getView().showTipNotification(ResManager.loadKDString("文件位置不能为空。", "DocumentSavePlugin_2", "mpscmm-mscon", new Object[]{}));
                return;
            }
            // The parent receives the data before the dialog closes, as its close callback
            // expects.
            this.getView().returnDataToParent(this.getData());
            this.getView().close();
        } else if(btn.getKey().equalsIgnoreCase("btncancel")) {
            this.getView().close();
        }
    }

    private Map<String, Object> getData() {
        // Keys are the model's property names, so the map always holds at least filename, type and
        // position; the initial capacity of 2 is only a hint, and the map grows as needed.
        Map<String, Object> map = new HashMap<>(2);
        DynamicObject dataEntity = this.getModel().getDataEntity(true);
        DataEntityPropertyCollection properties = dataEntity.getDynamicObjectType().getProperties();
        for (IDataEntityProperty property : properties) {
            // Values are read directly from each property of the full data entity, which
            // getDataEntity(true) requests, so every field of the dialog's model is included, not
            // just the three checked in click.
            Object valueFast = property.getValueFast(dataEntity);
            map.put(property.getName(), valueFast);
        }
        return map;
    }
}
