/*
 * Holds the evaluator (evaluateId, evaluateName), the related party and order (relationId,
 * relationName, relationOrder), and a free-text evaluation with its score. There are only setters,
 * so the object is filled once before sending, and unset fields stay null.
 */
package com.weldadex.network.paramvo;

/**
 * Driver's evaluation of a waybill's owner company, sent as JSON. The score travels as a string.
 */
public class EvaluateParamVo {

    private String evaluateId;
    private String evaluateName;
    private String relationId;
    private String relationName;
    private String relationOrder;
    private String evaluateInfo;
    /**
     * Being a String, the score must be formatted by the caller, for example "5" rather than the
     * int 5.
     */
    private String evaluateScore;

    public void setEvaluateId(String evaluateId) {
        this.evaluateId = evaluateId;
    }

    public void setEvaluateName(String evaluateName) {
        this.evaluateName = evaluateName;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public void setRelationName(String relationName) {
        this.relationName = relationName;
    }

    public void setRelationOrder(String relationOrder) {
        this.relationOrder = relationOrder;
    }

    public void setEvaluateInfo(String evaluateInfo) {
        this.evaluateInfo = evaluateInfo;
    }

    public void setEvaluateScore(String evaluateScore) {
        this.evaluateScore = evaluateScore;
    }
}
